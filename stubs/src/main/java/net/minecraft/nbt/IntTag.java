// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int value) { super(value); }
    /**
     * Makes a new tag per call, while Minecraft caches small values.
     */
    public static IntTag m_128679_(int value) { return new IntTag(value); }
    @Override public byte m_7060_() { return 3; }
}
