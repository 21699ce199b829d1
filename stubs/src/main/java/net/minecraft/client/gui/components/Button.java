// Stand-in for Minecraft's Button: pressing runs its action.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public static final OnTooltip f_93716_ = button -> { };
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress, OnTooltip onTooltip) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void m_5691_() { onPress.m_93750_(this); }

    public interface OnPress { void m_93750_(Button button); }
    public interface OnTooltip { void onTooltip(Button button); }
}
