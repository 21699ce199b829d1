// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with a read index (big-endian, VarInt string lengths).
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int readIndex;

    private ByteBuffer read(int length) {
        byte[] bytes = out.toByteArray();
        if (readIndex + length > bytes.length) throw new IndexOutOfBoundsException("readerIndex(" + readIndex + ") + length(" + length + ") exceeds writerIndex(" + bytes.length + ")");
        ByteBuffer view = ByteBuffer.wrap(bytes, readIndex, length);
        readIndex += length;
        return view;
    }

    private FriendlyByteBuf write(ByteBuffer bytes) {
        out.write(bytes.array(), 0, bytes.position());
        return this;
    }

    public int readableBytes() { return out.size() - readIndex; }

    public FriendlyByteBuf writeByte(int value) { out.write(value); return this; }
    public byte readByte() { return read(1).get(); }
    public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeInt(int value) { return write(ByteBuffer.allocate(4).putInt(value)); }
    public int readInt() { return read(4).getInt(); }
    public FriendlyByteBuf writeFloat(float value) { return write(ByteBuffer.allocate(4).putFloat(value)); }
    public float readFloat() { return read(4).getFloat(); }
    public FriendlyByteBuf writeLong(long value) { return write(ByteBuffer.allocate(8).putLong(value)); }
    public long readLong() { return read(8).getLong(); }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
            // Accepts a sixth byte whose top bit is clear, while Minecraft throws "VarInt too big"
            // as soon as any sixth byte is read.
            if (shift > 28) throw new RuntimeException("VarInt too big");
        }
    }

    public FriendlyByteBuf m_130077_(UUID id) { writeLong(id.getMostSignificantBits()); return writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }

    /**
     * Writes a string of any length, while Minecraft throws EncoderException above 32767 encoded
     * bytes.
     */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    /**
     * Reads any length, while Minecraft throws DecoderException when the length passes its limit.
     */
    public String m_130277_() {
        ByteBuffer bytes = read(m_130242_());
        return new String(bytes.array(), bytes.position(), bytes.remaining(), StandardCharsets.UTF_8);
    }
}
