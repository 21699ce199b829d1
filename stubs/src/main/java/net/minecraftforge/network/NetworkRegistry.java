// Stand-in for Forge's NetworkRegistry: named channels with a protocol version.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        String protocol = version.get();
        // Tests both predicates on the channel's own version at creation; Forge applies them to
        // the other side's version when connecting.
        if (!clientAccepts.test(protocol) || !serverAccepts.test(protocol)) throw new IllegalStateException("Channel " + name + " refuses its own protocol " + protocol);
        SimpleChannel channel = new SimpleChannel(name, protocol);
        if (CHANNELS.putIfAbsent(name, channel) != null) throw new IllegalArgumentException("Network channel " + name + " already registered.");
        return channel;
    }
}
