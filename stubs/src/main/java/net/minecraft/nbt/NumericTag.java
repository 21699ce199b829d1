// Stand-in for Minecraft's NumericTag: a number held in NBT.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected final Number value;

    protected NumericTag(Number value) { this.value = value; }

    /**
     * Negative fractions truncate toward zero here (-1.5 gives -1); Minecraft's FloatTag floors
     * (-2).
     */
    public int m_7047_() { return value.intValue(); }
    public float m_7057_() { return value.floatValue(); }
    public byte m_7063_() { return value.byteValue(); }

    @Override public String toString() { return String.valueOf(value); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
