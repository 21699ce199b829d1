/*
 * While the local player is inside a cube around a fixed point in one dimension, draws a four-line
 * god status list at the right side of the HUD. Each line is a colored name, a white " is " and a
 * red "unhappy".
 */
package com.valravia.vaultersparadise.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GodStatusOverlay extends GuiComponent {

    /**
     * isInRegion halves this with integer division, 47/2 = 23, so x spans 371 to 417, y 20 to 66
     * and z 106 to 152.
     */
    private static final int REGION_SIZE = 47;
    private static final Vec3 CENTER_POINT = new Vec3(394, 43, 129);

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Drawing only for the ALL element keeps the text from being drawn again for each HUD
        // element.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        if (!mc.f_91074_.f_19853_.m_46472_().equals(Level.f_46428_)) return;

        Vec3 playerPos = mc.f_91074_.m_20182_();

        if (!isInRegion(playerPos)) return;

        PoseStack poseStack = event.getMatrixStack();

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // Text starts 130 pixels from the right edge and 40 above the vertical center; on a
        // 480-high scaled screen the lines land at y 200, 212, 224 and 236.
        int textX = screenWidth - 130;
        int textY = screenHeight / 2 - 40;
        int lineHeight = 12;

        renderGodStatus(poseStack, "Idona", 0xFFFF6B6B, textX, textY);
        renderGodStatus(poseStack, "Tenos", 0xFF6BB5FF, textX, textY + lineHeight);
        renderGodStatus(poseStack, "Wendarr", 0xFFFFD700, textX, textY + (lineHeight * 2));
        renderGodStatus(poseStack, "Velara", 0xFF90EE90, textX, textY + (lineHeight * 3));
    }

    private void renderGodStatus(PoseStack poseStack, String godName, int color, int x, int y) {
        Minecraft mc = Minecraft.m_91087_();

        mc.f_91062_.m_92883_(poseStack, godName, x, y, color);

        // Each piece starts after the measured width of the text before it, so the three colored
        // parts join on one line.
        int nameWidth = mc.f_91062_.m_92895_(godName);
        mc.f_91062_.m_92883_(poseStack, " is ", x + nameWidth, y, 0xFFFFFFFF);

        int isWidth = mc.f_91062_.m_92895_(" is ");
        mc.f_91062_.m_92883_(poseStack, "unhappy", x + nameWidth + isWidth, y, 0xFFFF6B6B);
    }

    private boolean isInRegion(Vec3 playerPos) {
        return Math.abs(playerPos.f_82479_ - CENTER_POINT.f_82479_) <= REGION_SIZE/2 &&
                Math.abs(playerPos.f_82480_ - CENTER_POINT.f_82480_) <= REGION_SIZE/2 &&
                Math.abs(playerPos.f_82481_ - CENTER_POINT.f_82481_) <= REGION_SIZE/2;
    }
}
