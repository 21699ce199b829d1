/*
 * Provides static helpers that look up online players on the running server and tell whether a
 * player's level is a vault. They also fetch that level's Vault and format numbers with grouping
 * separators.
 */
package com.valravia.vaultersparadise.util;

import iskallia.vault.core.vault.Vault;
import iskallia.vault.world.data.ServerVaults;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class VaultPlayer {
    public static ServerPlayer getPlayerByUsername(String username) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return null;

        // The loop scans the online player list in order, and the first name that matches while
        // ignoring case is returned. With no match, the result is null.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_7755_().getString().equalsIgnoreCase(username)) {
                return player;
            }
        }

        return null;
    }

    public static ServerPlayer getPlayerByUUID(UUID uuid) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

        return server.m_6846_().m_11259_(uuid);
    }

    public static String formatNumberWithCommas(int number) {
        // The grouping follows the default locale. Under an English locale, 1234567 becomes
        // "1,234,567".
        return String.format("%,d", number);
    }
    
    /**
     * The test is a plain substring check on the dimension's full id, so any dimension whose
     * namespace or path contains "vault" counts.
     */
    public static boolean isInVault(ServerPlayer player) {
        // Check if the player's world contains "vault" in its resource location
        return player.f_19853_.m_46472_().m_135782_().toString().contains("vault");
    }
    
    public static Vault getVault(ServerPlayer player) {
        // Returns null when ServerVaults holds no vault for the player's level.
        return ServerVaults.get(player.f_19853_).orElse(null);
    }
}
