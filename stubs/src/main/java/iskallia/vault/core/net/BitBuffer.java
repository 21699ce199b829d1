// Stand-in for Vault Hunters' BitBuffer: bits written and read in order.
package iskallia.vault.core.net;

import java.util.BitSet;

public class BitBuffer {
    private final BitSet bits = new BitSet();
    private int writeIndex, readIndex;

    public void writeBits(long value, int count) {
        for (int i = 0; i < count; i++) bits.set(writeIndex++, (value >>> i & 1) != 0);
    }

    public long readBits(int count) {
        if (readIndex + count > writeIndex) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        long value = 0;
        for (int i = 0; i < count; i++) if (bits.get(readIndex++)) value |= 1L << i;
        return value;
    }
}
