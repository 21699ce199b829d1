// Stand-in for Minecraft's PlayerModel: moving to a slim arm is recorded as such.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
    }

    @Override public void m_6002_(HumanoidArm arm, PoseStack poseStack) { poseStack.log.add("arm " + arm + (slim ? " slim" : "")); }
}
