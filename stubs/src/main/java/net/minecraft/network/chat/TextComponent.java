// Stand-in for Minecraft's TextComponent: literal text with a style and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class TextComponent implements MutableComponent {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    public TextComponent(String text) { this.text = text; }

    @Override public String m_6111_() { return text; }
    @Override public Style m_7383_() { return style; }
    @Override public List<Component> m_7360_() { return siblings; }
    @Override public MutableComponent m_6270_(Style style) { this.style = style; return this; }
    @Override public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    /**
     * Also copies the style and siblings, unlike Minecraft's plainCopy, which keeps only the text.
     */
    @Override public MutableComponent m_6881_() {
        TextComponent copy = new TextComponent(text);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override public String toString() { return getString(); }
}
