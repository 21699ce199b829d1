// Stand-in for Minecraft's ChatFormatting: the named text colours.
package net.minecraft;

/**
 * Eight colours only; Minecraft's has more.
 */
public enum ChatFormatting {
    DARK_RED(0xAA0000), GOLD(0xFFAA00), GRAY(0xAAAAAA), BLUE(0x5555FF), GREEN(0x55FF55),
    RED(0xFF5555), YELLOW(0xFFFF55), WHITE(0xFFFFFF);

    private final int color;

    ChatFormatting(int color) { this.color = color; }

    public Integer m_126665_() { return color; }
}
