// Stand-in for Minecraft's Style: here only the colour of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null);
    private final TextColor color;

    private Style(TextColor color) { this.color = color; }

    public TextColor m_131135_() { return color; }
    public Style m_131148_(TextColor color) { return new Style(color); }
    /**
     * Sets only a colour, while Minecraft's version also applies bold, italic and the other
     * non-colour formats.
     */
    public Style m_131140_(ChatFormatting format) { return new Style(TextColor.m_131266_(format.m_126665_())); }
}
