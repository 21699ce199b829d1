// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    public record SpawnEntity(int entityId, Entity entity) implements Packet<Object> { }

    public static Packet<?> getEntitySpawningPacket(Entity entity) { return new SpawnEntity(entity.m_142049_(), entity); }
}
