// Stand-in for Vault Hunters' Adapters: write and read values as bits, NBT and JSON.
package iskallia.vault.core.data.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import iskallia.vault.core.net.BitBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public class Adapters {
    public static final Adapter<Float> FLOAT = new Adapter<>(
            (v, b) -> b.writeBits(Float.floatToIntBits(v), 32), b -> Float.intBitsToFloat((int) b.readBits(32)),
            FloatTag::m_128566_, t -> t instanceof NumericTag n ? n.m_7057_() : null, JsonElement::getAsFloat);
    public static final Adapter<Integer> INT = new Adapter<>(
            (v, b) -> b.writeBits(v, 32), b -> (int) b.readBits(32),
            IntTag::m_128679_, t -> t instanceof NumericTag n ? n.m_7047_() : null, JsonElement::getAsInt);
    public static final Adapter<Integer> INT_SEGMENTED_3 = segmented(3);
    public static final Adapter<Integer> INT_SEGMENTED_7 = segmented(7);
    public static final Adapter<String> UTF_8 = new Adapter<>(Adapters::writeString, Adapters::readString,
            StringTag::m_129297_, t -> t instanceof StringTag s ? s.m_7916_() : null, JsonElement::getAsString);

    /** Segments of the given width, each followed by a bit telling whether another segment comes. */
    private static Adapter<Integer> segmented(int width) {
        return new Adapter<>((v, b) -> {
            long rest = v & 0xFFFFFFFFL;
            do {
                b.writeBits(rest, width);
                rest >>>= width;
                b.writeBits(rest != 0 ? 1 : 0, 1);
            } while (rest != 0);
        }, b -> {
            long value = 0;
            int shift = 0;
            do {
                value |= b.readBits(width) << shift;
                shift += width;
            } while (b.readBits(1) != 0);
            return (int) value;
        }, IntTag::m_128679_, t -> t instanceof NumericTag n ? n.m_7047_() : null, JsonElement::getAsInt);
    }

    private static void writeString(String value, BitBuffer buffer) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        INT_SEGMENTED_7.writeBits(bytes.length, buffer);
        for (byte b : bytes) buffer.writeBits(b, 8);
    }

    private static String readString(BitBuffer buffer) {
        byte[] bytes = new byte[INT_SEGMENTED_7.readBits(buffer).orElseThrow()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) buffer.readBits(8);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static class Adapter<T> {
        private final java.util.function.BiConsumer<T, BitBuffer> bitWriter;
        private final Function<BitBuffer, T> bitReader;
        private final Function<T, Tag> nbtWriter;
        private final Function<Tag, T> nbtReader;
        private final Function<JsonElement, T> jsonReader;

        Adapter(java.util.function.BiConsumer<T, BitBuffer> bitWriter, Function<BitBuffer, T> bitReader, Function<T, Tag> nbtWriter,
                Function<Tag, T> nbtReader, Function<JsonElement, T> jsonReader) {
            this.bitWriter = bitWriter; this.bitReader = bitReader; this.nbtWriter = nbtWriter; this.nbtReader = nbtReader; this.jsonReader = jsonReader;
        }

        public void writeBits(T value, BitBuffer buffer) { bitWriter.accept(value, buffer); }
        public Optional<T> readBits(BitBuffer buffer) { return Optional.of(bitReader.apply(buffer)); }
        public Optional<Tag> writeNbt(T value) { return Optional.ofNullable(value).map(nbtWriter); }
        public Optional<T> readNbt(Tag tag) { return Optional.ofNullable(tag).map(nbtReader); }

        public Optional<JsonElement> writeJson(T value) {
            return Optional.ofNullable(value).map(v -> v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(v.toString()));
        }

        public Optional<T> readJson(JsonElement json) {
            return json == null || !json.isJsonPrimitive() ? Optional.empty() : Optional.of(jsonReader.apply(json));
        }
    }
}
