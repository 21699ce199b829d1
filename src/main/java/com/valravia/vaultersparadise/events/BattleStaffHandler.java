/*
 * Puts the item in a player's other hand on cooldown whenever a battlestaff is held in either
 * hand, using two paths on the Forge bus. An equipment change that puts a staff into the main or
 * off hand applies the cooldown at once, and sends a red warning if the other hand is not empty. A
 * player tick at END phase renews the cooldown every tenth value of f_19797_. Both paths stop for
 * non-players and when the level's m_5776_() is true, and they share isBattlestaff and the two
 * hand-specific cooldown helpers.
 */
package com.valravia.vaultersparadise.events;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vaultersparadise", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BattleStaffHandler {

    /**
     * Length passed with the other hand's item to m_41524_ on every apply, from both the equip
     * handler and the tick renewal.
     */
    private static final int COOLDOWN_TICKS = 20;

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (event.getEntity().f_19853_.m_5776_()) return;

        ItemStack newItem = event.getTo();

        // Only the slot that received the staff matters: a staff moved into MAINHAND cools the
        // offhand item, and changes to armor slots fall through both branches.
        if (event.getSlot() == EquipmentSlot.MAINHAND) {
            if (isBattlestaff(newItem)) {
                applyOffhandCooldown(player);
                // The cooldown helper already skips an empty hand, so this check only decides
                // whether to warn; equipping a staff with a free off hand is silent.
                if (!player.m_21206_().m_41619_()) {
                    player.m_5661_(
                            new TextComponent("Battlestaffs are 2 handed weapons!")
                                    .m_130940_(ChatFormatting.RED), true
                    );
                }
            }
        } else if (event.getSlot() == EquipmentSlot.OFFHAND) {
            if (isBattlestaff(newItem)) {
                applyMainHandCooldown(player);
                if (!player.m_21205_().m_41619_()) {
                    player.m_5661_(
                            new TextComponent("Battlestaffs are 2 handed weapons!")
                                    .m_130940_(ChatFormatting.RED), true
                    );
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The event fires at both START and END, so checking the phase keeps the body to one run
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.f_19853_.m_5776_()) return;

        Player player = event.player;

        // Runs only when f_19797_ is a multiple of 10, e.g. 30 and 40 but not 35. This catches an
        // item put into the off hand while a staff is already in the main hand, because that
        // OFFHAND change carries no staff and the equip handler ignores it.
        if (player.f_19797_ % 10 == 0) {
            ItemStack mainhand = player.m_21205_();
            ItemStack offhand = player.m_21206_();

            // The main hand wins: with staffs in both hands only the offhand one is cooled.
            if (isBattlestaff(mainhand)) {
                applyOffhandCooldown(player);
            } else if (isBattlestaff(offhand)) {
                applyMainHandCooldown(player);
            }
        }
    }

    private static void applyOffhandCooldown(Player player) {
        ItemStack offhand = player.m_21206_();
        if (!offhand.m_41619_()) {
            player.m_36335_().m_41524_(offhand.m_41720_(), COOLDOWN_TICKS);
        }
    }

    private static void applyMainHandCooldown(Player player) {
        ItemStack mainhand = player.m_21205_();
        if (!mainhand.m_41619_()) {
            player.m_36335_().m_41524_(mainhand.m_41720_(), COOLDOWN_TICKS);
        }
    }

    /**
     * Matches the exact id or any id containing the underscore prefix, e.g.
     * the_vault:battlestaff_fire matches but the_vault:battlestaffs does not; empty stacks and
     * items without a registry name never count.
     */
    private static boolean isBattlestaff(ItemStack stack) {
        if (stack.m_41619_()) return false;
        ResourceLocation id = stack.m_41720_().getRegistryName();
        if (id == null) return false;
        String idStr = id.toString();
        return idStr.equals("the_vault:battlestaff") || idStr.contains("the_vault:battlestaff_");
    }
}
