// Stand-in for Minecraft's HumanoidModel: visibility and crouching are kept; moving to a hand is recorded.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel {
    public final ModelPart root;
    public boolean f_102817_;
    public boolean visible;

    public HumanoidModel(ModelPart root) { this.root = root; }

    public void m_8009_(boolean visible) { this.visible = visible; }

    @Override public void m_6002_(HumanoidArm arm, PoseStack poseStack) { poseStack.log.add("arm " + arm); }
}
