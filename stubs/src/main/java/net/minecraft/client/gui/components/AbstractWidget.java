// Stand-in for Minecraft's AbstractWidget: a placed, sized GUI element.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    public int f_93620_, f_93621_;
    protected int f_93618_, f_93619_;
    public boolean f_93623_ = true;
    private final Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x; f_93621_ = y; f_93618_ = width; f_93619_ = height;
        this.message = message;
    }

    public int m_5711_() { return f_93618_; }
    public int m_93694_() { return f_93619_; }
    public Component m_6035_() { return message; }
    /**
     * Render draws nothing here; Minecraft's draws the widget when it is visible.
     */
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) { }

    /** Narration: left to each widget, as in the game. */
    public abstract void m_142291_(NarrationElementOutput output);
    protected void m_168802_(NarrationElementOutput output) { output.m_169146_(NarratedElementType.TITLE, message); }
}
