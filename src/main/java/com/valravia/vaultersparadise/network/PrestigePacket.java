/*
 * Sends a player's prestige level and points as two ints to the client. There handle stores them
 * in ClientCache and then logs the cache state. The encode and decode order is level first, then
 * points.
 */
package com.valravia.vaultersparadise.network;

import com.valravia.vaultersparadise.data.ClientCache;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PrestigePacket {
    private final int prestigeLevel;
    private final int prestigePoints;
    
    public PrestigePacket(int prestigeLevel, int prestigePoints) {
        this.prestigeLevel = prestigeLevel;
        this.prestigePoints = prestigePoints;
    }
    
    /**
     * Level is written before points, and decode reads them back in that same order.
     */
    public static void encode(PrestigePacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.prestigeLevel);
        buffer.writeInt(packet.prestigePoints);
    }
    
    public static PrestigePacket decode(FriendlyByteBuf buffer) {
        int level = buffer.readInt();
        int points = buffer.readInt();
        return new PrestigePacket(level, points);
    }

    public static void handle(PrestigePacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The cache update runs on the main thread, so code reading ClientCache on that thread
        // sees either both new values or neither.
        ctx.get().enqueueWork(() -> {
            // Update client cache with new prestige data
            ClientCache.setPrestigeLevel(packet.prestigeLevel);
            ClientCache.setPrestigePoints(packet.prestigePoints);
            
            // Debug log for packet receipt
            System.out.println("[VaultersParadise] Received PrestigePacket: prestigeLevel=" + 
                             packet.getPrestigeLevel() + ", prestigePoints=" + packet.getPrestigePoints());
            
            // Second debug log to confirm data store
            ClientCache.logCacheState();
        });
        // This marks the packet handled right away, even though the queued update runs later.
        ctx.get().setPacketHandled(true);
    }
    
    // Getters
    public int getPrestigeLevel() { return prestigeLevel; }
    public int getPrestigePoints() { return prestigePoints; }
}
