package com.valravia.vaultersparadise.item;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.entity.CompanionEntity;
import com.valravia.vaultersparadise.init.ModEntities;
import com.valravia.vaultersparadise.util.VaultPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Summons one owned, half-size CompanionEntity per player inside a vault, with a per-player
 * cooldown.
 */
public class CompanionItem extends Item {
    /**
     * Milliseconds, compared with System.currentTimeMillis(): 120000 ms = 120 s.
     */
    private static final long COOLDOWN_TIME = 120000; // 2 minutes.
    /**
     * Static and shared by every stack, keyed by player UUID. It lives only in memory, so
     * cooldowns reset on restart. Entries stay until clearPlayerCooldown.
     */
    private static final Map<UUID, Long> playerCooldowns = new HashMap<>();

    public CompanionItem(Item.Properties properties) {
        super(properties);
    }

    @Override // Shift-Hover Tooltip
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TextComponent("Summons a miniature version of yourself").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(new TextComponent("that follows you in the Vault").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(new TextComponent("2 minute cooldown").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Run on server-side = "!world.isClientSide" = Executes on the server and is synced to the client.
        if (!world.m_5776_()) { // m_5776_() = isClientSide.
            VaultersParadise.LOGGER.info("Attempting to spawn companion for player: " + player.m_7755_().getString());
            // Check if the player already has an active companion.
            if (hasActiveCompanion(player)) {
                player.m_6352_(new TextComponent("You already have an active companion!").m_130940_(ChatFormatting.RED), player.m_142081_());
                return InteractionResultHolder.m_19100_(stack);
            }
            // Check for Cooldown.
            UUID playerUUID = player.m_142081_();
            // The cooldown is set only after a successful spawn, so refusals above and below never
            // start it.
            if (isOnCooldown(playerUUID)) {
                // Integer division truncates: 59999 ms left shows as 59 seconds.
                long timeRemaining = getRemainingCooldownTime(playerUUID) / 1000; // Convert to seconds.
                player.m_6352_(new TextComponent("Your companion is resting. Available in " + timeRemaining + " seconds.").m_130940_(ChatFormatting.RED), player.m_142081_());
                return InteractionResultHolder.m_19100_(stack);
            }
            // Check if player is in a vault.
            if (!VaultPlayer.isInVault((ServerPlayer) player)) {
                player.m_6352_(new TextComponent("Companions can only be activated in vaults!").m_130940_(ChatFormatting.RED), player.m_142081_());
                return InteractionResultHolder.m_19100_(stack);
            }
            // Create/Spawn companion.
            EntityType<CompanionEntity> companionType = ModEntities.COMPANION.get();
            CompanionEntity companion = new CompanionEntity(companionType, world);
            // Summon at player's exact location.
            companion.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            // hasActiveCompanion matches on this owner UUID. Without it the one-companion limit
            // would not hold.
            companion.setOwner(player);
            // Using a fixed scale.
            float scale = getCompanionScale(stack);
            companion.setScale(scale);
            // Position, owner and scale are set before adding, so the entity enters the world
            // already configured.
            world.m_7967_(companion); // Spawns the entity in the world.
            player.m_6352_(new TextComponent("Companion summoned!").m_130940_(ChatFormatting.GREEN), player.m_142081_());
            VaultersParadise.LOGGER.info("Successfully spawned companion for: " + player.m_7755_().getString());
            // Set cooldown.
            setPlayerOnCooldown(playerUUID);
        }
        // The client reaches this on every use, since refusals return early only on the server.
        return InteractionResultHolder.m_19092_(stack, world.m_5776_());
    }

    public static void setPlayerOnCooldown(UUID playerUUID) {
        playerCooldowns.put(playerUUID, System.currentTimeMillis()); // Record the time of use.
    }

    private static boolean isOnCooldown(UUID playerUUID) {
        if (playerCooldowns.containsKey(playerUUID)) {
            long lastUsed = playerCooldowns.get(playerUUID);
            long currentTime = System.currentTimeMillis();
            // Under 120000 ms elapsed means still cooling. At exactly 120000 the item is usable
            // again.
            return (currentTime - lastUsed) < COOLDOWN_TIME; // Check if the cooldown period is still active.
        }
        return false; // Player is not on cooldown.
    }

    private static long getRemainingCooldownTime(UUID playerUUID) {
        if (playerCooldowns.containsKey(playerUUID)) {
            long lastUsed = playerCooldowns.get(playerUUID);
            long currentTime = System.currentTimeMillis();
            long timeElapsed = currentTime - lastUsed;
            // Example: 30000 ms elapsed leaves 90000. Once more than COOLDOWN_TIME has passed,
            // this clamps to 0.
            return Math.max(0, COOLDOWN_TIME - timeElapsed); // Calculate remaining cooldown.
        }
        return 0; // No cooldown remaining if the player is not found in the map.
    }

    public static void clearPlayerCooldown(UUID playerUUID) {
        playerCooldowns.remove(playerUUID); // Remove the player's cooldown.
    }

    /**
     * Only companions inside the searched box count, so one left farther away lets another be
     * summoned. Companions with no owner UUID are skipped.
     */
    private boolean hasActiveCompanion(Player player) {
        // Check for existing companions near the player.
        List<CompanionEntity> nearbyCompanions = player.f_19853_.m_6443_(
                CompanionEntity.class,
                player.m_142469_().m_82400_(32), // 32 block radius.
                companion -> companion.getOwnerUUID() != null &&
                        companion.getOwnerUUID().equals(player.m_142081_())
        );
        return !nearbyCompanions.isEmpty();
    }

    /**
     * The stack is ignored; every companion gets 0.5.
     */
    private float getCompanionScale(ItemStack stack) {
        // Using a simple fixed scale.
        return 0.5f; // Half the size of the player.
    }
}
