// Stand-in for Minecraft's ByteTag (booleans are stored as bytes).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private ByteTag(byte value) { super(value); }
    /**
     * Allocates a new tag on every call, while Minecraft returns cached instances.
     */
    public static ByteTag m_128266_(byte value) { return new ByteTag(value); }
    @Override public byte m_7060_() { return 1; }
    @Override public String toString() { return value + "b"; }
}
