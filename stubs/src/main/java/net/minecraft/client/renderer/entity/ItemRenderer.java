// Stand-in for Minecraft's ItemRenderer: items rendered are recorded on the pose stack with their transform and overlay.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public void m_174269_(ItemStack stack, ItemTransforms.TransformType type, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, int seed) {
        poseStack.log.add("item " + stack.m_41720_().getRegistryName() + " " + type + " " + overlay);
    }
}
