/*
 * Creates the mod's single network channel and registers its two packet types with sequential ids.
 * Both sides must call registerPackets in the same order, because each message is matched to its
 * id by registration order. PrestigePacket gets 0 and CompanionSyncPacket gets 1.
 */
package com.valravia.vaultersparadise.network;

import com.valravia.vaultersparadise.VaultersParadise;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Client and server accept only a peer reporting exactly this string. A changed value makes
     * mismatched installs fail to connect.
     */
    private static final String PROTOCOL_VERSION = "1.4";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("vaultersparadise", "main_channel"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    public static void registerPackets() {
        // The post-increment hands out 0, then 1. Adding new packets after the existing ones keeps
        // the earlier ids stable.
        int id = 0;
        
        // PrestigePacket
        VaultersParadise.LOGGER.info("Registering PrestigePacket with ID {}", id);
        CHANNEL.registerMessage(
            id++,
            PrestigePacket.class,
            PrestigePacket::encode,
            PrestigePacket::decode,
            PrestigePacket::handle
        );
        
        // CompanionSyncPacket
        VaultersParadise.LOGGER.info("Registering CompanionSyncPacket with ID {}", id);
        CHANNEL.registerMessage(
            id++,
            CompanionSyncPacket.class,
            CompanionSyncPacket::encode,
            CompanionSyncPacket::decode,
            CompanionSyncPacket::handle
        );
        
        VaultersParadise.LOGGER.info("Registering channel: {}", CHANNEL);
        VaultersParadise.LOGGER.info("Protocol Version: {}", PROTOCOL_VERSION);
    }
}
