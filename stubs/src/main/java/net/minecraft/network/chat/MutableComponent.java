// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_6270_(Style style);
    MutableComponent m_7220_(Component sibling);

    /**
     * Replaces the style outright; Minecraft merges the given style onto the current one.
     */
    default MutableComponent m_130948_(Style style) { return m_6270_(style); }
    default MutableComponent m_130940_(ChatFormatting format) { return m_6270_(m_7383_().m_131140_(format)); }
    default MutableComponent m_130938_(UnaryOperator<Style> edit) { return m_6270_(edit.apply(m_7383_())); }
}
