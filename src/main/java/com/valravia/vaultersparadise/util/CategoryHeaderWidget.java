/*
 * A widget that fills its own bounds with one colour and draws a text label centred across it, 5
 * pixels below its top edge. The label string is kept apart from the message component so that
 * drawing uses the plain text.
 */
package com.valravia.vaultersparadise.util;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.TextComponent;

/**
 * A filled box on the skill pan with its label centred at the top as a header.
 */
public class CategoryHeaderWidget extends AbstractWidget {
    private final String label;
    private final int backgroundColor;
    /**
     * Both colours are passed unchanged to the fill and text draw calls.
     */
    private final int textColor;

    public CategoryHeaderWidget(int x, int y, int width, int height, String label, int backgroundColor, int textColor) {
        super(x, y, width, height, new TextComponent(label));
        this.label = label;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // The fill runs from f_93620_, f_93621_ to those values plus f_93618_ and f_93619_.
        m_93172_(poseStack, this.f_93620_, this.f_93621_, this.f_93620_ + this.f_93618_, this.f_93621_ + this.f_93619_, this.backgroundColor);
        // The x passed is a centre point: with f_93620_ 40 and f_93618_ 100 the label is centred
        // at 90, and integer division makes an odd width of 101 centre at 90 too.
        m_93208_(poseStack, Minecraft.m_91087_().f_91062_, this.label, this.f_93620_ + this.f_93618_ / 2, this.f_93621_ + 5, this.textColor);
    }

    @Override
    public void m_142291_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
