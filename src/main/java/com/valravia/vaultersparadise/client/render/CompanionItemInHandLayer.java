/*
 * Draws the items a living entity holds in both hands on an armed model, as a layer added to a
 * parent renderer. Each frame m_6494_ decides which arm gets the main-hand stack and which gets
 * the off-hand stack, then passes each one to renderArmWithItem. That method places the pose stack
 * relative to the model's arm and gives the stack to the game's item renderer with a third-person
 * hand transform. Each level wraps its transforms in a matching m_85836_ and m_85849_ call.
 */
package com.valravia.vaultersparadise.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * M must be both an EntityModel and an ArmedModel because renderArmWithItem calls m_6002_ on the
 * model returned by m_117386_.
 */
public class CompanionItemInHandLayer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel>
        extends RenderLayer<T, M> {

    public CompanionItemInHandLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                         T livingEntity, float limbSwing, float limbSwingAmount,
                         float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // For a left-handed entity the main hand item goes on the left arm, so the arms the two
        // stacks are drawn on swap sides.
        boolean rightHanded = livingEntity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack mainHandItem = livingEntity.m_21205_();
        ItemStack offHandItem = livingEntity.m_21206_();
        // The layer is skipped only when both stacks report m_41619_. With one non-empty stack,
        // both calls still run, but the empty one returns at once.
        if (!mainHandItem.m_41619_() || !offHandItem.m_41619_()) {
            poseStack.m_85836_();
            renderArmWithItem(livingEntity, mainHandItem, rightHanded ? HumanoidArm.RIGHT : HumanoidArm.LEFT, poseStack, buffer, packedLight);
            renderArmWithItem(livingEntity, offHandItem, rightHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT, poseStack, buffer, packedLight);
            poseStack.m_85849_();
        }
    }

    /**
     * Draws one stack on one arm. It first applies the model's own arm transform, then applies
     * fixed rotations and an offset, so the item follows the arm's current pose.
     */
    private void renderArmWithItem(T livingEntity, ItemStack itemStack, HumanoidArm arm,
                                    PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (itemStack.m_41619_()) return;

        poseStack.m_85836_();

        m_117386_().m_6002_(arm, poseStack);

        // The two rotations apply in this order, -90 degrees about one axis and then 180 about
        // another. Swapping them gives a different orientation.
        poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-90.0F));
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180.0F));

        boolean isLeft = arm == HumanoidArm.LEFT;
        // Only the x offset depends on the side: the left arm gets (-0.0625, 0.125, -0.625) and
        // the right arm gets (0.0625, 0.125, -0.625).
        poseStack.m_85837_((isLeft ? -1 : 1) * 0.0625F, 0.125D, -0.625D);

        ItemTransforms.TransformType transformType =
                isLeft ? ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND
                        : ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;

        // The chosen hand transform lets the item model apply its own left- or right-hand display
        // settings on top of the offsets above.
        Minecraft.m_91087_().m_91291_().m_174269_(itemStack, transformType, packedLight,
                OverlayTexture.f_118083_, poseStack, buffer, 0);

        poseStack.m_85849_();
    }
}
