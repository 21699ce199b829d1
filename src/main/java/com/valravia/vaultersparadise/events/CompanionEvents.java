package com.valravia.vaultersparadise.events;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.entity.CompanionEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vaultersparadise")
public class CompanionEvents {

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Companions of the dying player are removed at once rather than left behind.
        if (event.getEntity() instanceof ServerPlayer player) {
            despawnPlayerCompanions(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            despawnPlayerCompanions(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getPlayer();
        if (player.f_19853_.m_5776_()) return;

        var toDim = event.getTo();
        var fromDim = event.getFrom();

        // Check if we entered a vault
        boolean enteringVault = toDim.m_135782_().toString().contains("vault");

        // Check if we're leaving a vault
        boolean leavingVault = fromDim.m_135782_().toString().contains("vault");

        // Any "vault" substring in the source key's string counts, namespace included. Leaving
        // such a dimension removes the companions. Entering one does not. The event comes after
        // the move, so they are looked for in the level left, collected first, then discarded.
        if (leavingVault) {
            ServerLevel from = player.m_20194_().m_129880_(fromDim);
            if (from == null) return;
            List<CompanionEntity> companions = new ArrayList<>();
            for (Entity entity : from.m_8583_()) {
                if (entity instanceof CompanionEntity companion && player.m_142081_().equals(companion.getOwnerUUID())) {
                    companions.add(companion);
                }
            }
            discardCompanions(player, companions);
        }
    }

    /**
     * The level checks below make this do nothing unless the player's level is a ServerLevel.
     */
    private static void despawnPlayerCompanions(Player player) {
        if (player.f_19853_.m_5776_()) return;

        if (!(player.f_19853_ instanceof ServerLevel serverLevel)) return;

        // Find and remove all companions owned by this player
        List<CompanionEntity> companions = serverLevel.m_6443_(
                CompanionEntity.class,
                player.m_142469_().m_82400_(128),
                companion -> companion.getOwnerUUID() != null &&
                        companion.getOwnerUUID().equals(player.m_142081_())
        );
        discardCompanions(player, companions);
    }

    private static void discardCompanions(Player player, List<CompanionEntity> companions) {
        for (CompanionEntity companion : companions) {
            // This logs one line per removed companion, so nothing is logged when the list is
            // empty.
            VaultersParadise.LOGGER.info("Despawning companion for player: " + player.m_7755_().getString());
            companion.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }
}
