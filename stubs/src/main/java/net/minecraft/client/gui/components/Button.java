// Stand-in for Minecraft's Button: pressing runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public static final OnTooltip f_93716_ = button -> { };
    private final OnPress onPress;

    /**
     * The tooltip argument is ignored; Minecraft's Button keeps it for hover tooltips.
     */
    public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void m_5691_() { onPress.m_93750_(this); }
    @Override public void m_142291_(NarrationElementOutput output) { m_168802_(output); }

    public interface OnPress { void m_93750_(Button button); }
    public interface OnTooltip { void onTooltip(Button button); }
}
