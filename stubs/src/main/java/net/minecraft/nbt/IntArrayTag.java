// Stand-in for Minecraft's IntArrayTag (UUIDs are stored as four ints).
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }

    public int[] m_128648_() { return data; }
    @Override public IntArrayTag m_6426_() { return new IntArrayTag(data.clone()); }
    @Override public byte m_7060_() { return 11; }
    /**
     * Prints [1, 2] here, not Minecraft's SNBT form [I;1,2].
     */
    @Override public String toString() { return Arrays.toString(data); }
}
