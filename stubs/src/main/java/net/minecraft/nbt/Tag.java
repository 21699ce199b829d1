// Stand-in for Minecraft's NBT Tag.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    /** A deep copy; the immutable tags answer themselves. */
    default Tag m_6426_() { return this; }
}
