// Stand-in for Forge's PacketDistributor: who a packet goes to.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("all");
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>("player");
    private final String name;

    private PacketDistributor(String name) { this.name = name; }

    public PacketTarget noArg() { return new PacketTarget(name, null); }
    public PacketTarget with(Supplier<T> input) { return new PacketTarget(name, input.get()); }

    /** The distributor's name and the one it was given, such as the player for PLAYER. */
    public record PacketTarget(String name, Object input) { }
}
