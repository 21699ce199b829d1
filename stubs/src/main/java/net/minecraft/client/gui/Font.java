// Stand-in for Minecraft's Font: 6 pixels a character; drawn text is recorded on the pose stack.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    public int m_92895_(String text) { return text.length() * 6; }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        poseStack.log.add("text \"" + text + "\" " + (int) x + " " + (int) y + " " + Integer.toHexString(color));
        return (int) x + m_92895_(text);
    }
}
