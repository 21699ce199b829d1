// Stand-in for Minecraft's GuiComponent: fills and centred text are recorded on the pose stack.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        poseStack.log.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    public static void m_93208_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        font.m_92883_(poseStack, text, x - font.m_92895_(text) / 2f, y, color);
    }
}
