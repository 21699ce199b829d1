// Stand-in for Minecraft's LivingEntityRenderer: render pushes a pose, scales, runs each layer and pops.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        // Shadow radius ignored; Minecraft's stores it.
        this.f_115290_ = model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }

    @Override public M m_7200_() { return f_115290_; }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) { }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        m_7546_(entity, poseStack, partialTicks);
        poseStack.log.add("model " + m_5478_(entity));
        // Limb swing, head yaw and pitch are passed as zero; Minecraft's computes them from the
        // entity.
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(poseStack, buffer, light, entity, 0, 0, partialTicks, entity.f_19797_ + partialTicks, 0, 0);
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }
}
