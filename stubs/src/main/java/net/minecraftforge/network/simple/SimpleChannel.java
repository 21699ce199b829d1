// Stand-in for Forge's SimpleChannel: each message sent is encoded, decoded and handled on the receiving side.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    public record Codec<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                           BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    private final ResourceLocation name;
    private final String protocol;
    /** A message sent, with its target (none when sent to the server). */
    public record Sent(PacketDistributor.PacketTarget target, Object message) { }

    private final Map<Class<?>, Codec<?>> codecs = new LinkedHashMap<>();
    public final List<Sent> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String protocol) { this.name = name; this.protocol = protocol; }

    public String protocol() { return protocol; }
    public List<Codec<?>> codecs() { return List.copyOf(codecs.values()); }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (codecs.values().stream().anyMatch(c -> c.id() == id)) throw new IllegalArgumentException("Duplicate message id " + id + " on " + name);
        codecs.put(type, new Codec<>(id, type, encoder, decoder, handler));
    }

    /** Sends to clients, or to one player's: this host has one client, which handles it with no sender. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        sent.add(new Sent(target, message));
        deliver(message, null);
    }

    /** Sends to the integrated server: handled with the first player online as sender. */
    public <M> void sendToServer(M message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        sent.add(new Sent(null, message));
        deliver(message, server == null || server.m_6846_().m_11314_().isEmpty() ? null : server.m_6846_().m_11314_().get(0));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null) return;
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeByte(codec.id());
        codec.encoder().accept(message, buffer);
        if (buffer.readByte() != codec.id()) throw new IllegalStateException("Message id mismatch on " + name);
        M decoded = codec.decoder().apply(buffer);
        if (buffer.readableBytes() != 0) throw new IllegalStateException(buffer.readableBytes() + " bytes left after decoding " + codec.type().getSimpleName());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs before send returns, on the caller's thread; Forge's send only queues
        // the packet on the connection.
        codec.handler().accept(decoded, () -> context);
    }

    @Override public String toString() { return name + " (protocol " + protocol + ")"; }
}
