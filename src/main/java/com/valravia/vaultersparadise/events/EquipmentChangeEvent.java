/*
 * Ties a the_vault:tool's item level to the player who first equips it in the main hand. On the
 * first equip with no CRAFTED_BY value, it stamps the player's name and stores the current item
 * level under "originalLevel" in the stack's tag. Later equips by that name set the level to the
 * player's vault level when an unlocked ToolsExpertise has a toolsLevel above 0, and otherwise to
 * the stored original. Equips by anyone else revert to the original. Changes run the "paradise
 * tool level" command, and only when the target differs from the current item level.
 */
package com.valravia.vaultersparadise.events;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.expertise.ToolsExpertise;
import com.valravia.vaultersparadise.util.VaultPlayer;

import iskallia.vault.gear.data.VaultGearData;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.tree.ExpertiseTree;
import iskallia.vault.util.SidedHelper;
import iskallia.vault.world.data.PlayerExpertisesData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vaultersparadise", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EquipmentChangeEvent {

    /**
     * Does nothing on an empty stack; a second call overwrites the stored value.
     */
    public static void addOriginalLevel(ItemStack stack, int level) {
        if (stack.m_41619_()) return;
        CompoundTag nbt = stack.m_41784_();
        nbt.m_128405_("originalLevel", level);
        stack.m_41751_(nbt);
    }

    public static int getOriginalLevel(ItemStack stack) {
        // -1 means no recorded level: an empty stack, m_41782_ false, or no int under
        // originalLevel. Callers pass this -1 on as a target level unchanged.
        if (stack.m_41619_() || !stack.m_41782_()) return -1;
        CompoundTag nbt = stack.m_41783_();
        // 3 is the NBT int tag type
        if (nbt != null && nbt.m_128425_("originalLevel", 3)) {
            return nbt.m_128451_("originalLevel");
        }
        return -1;
    }

    /**
     * LOWEST priority runs this after handlers registered at higher priorities for the same event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if(event.getEntity().m_183503_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;
        if (event.getSlot() != EquipmentSlot.MAINHAND) return;

        ItemStack newItem = event.getTo();
        if (newItem.m_41619_()) return;

        ResourceLocation newId = newItem.m_41720_().getRegistryName();
        if (newId == null) return;

        // Exact id match only; unlike the battlestaff check there is no prefix form.
        if (!"the_vault:tool".equals(newId.toString())) return;

        VaultGearData data = VaultGearData.read(newItem);
        MinecraftServer server = player.m_20194_();
        // Checked before either branch, so a null server also stops a new tool from being stamped.
        if(server == null) {
            VaultersParadise.LOGGER.error("Server was NULL?");
            return;
        }

        data.getFirstValue(ModGearAttributes.CRAFTED_BY)
                .ifPresentOrElse(
                        crafterName -> handleExistingCrafter(player, server, crafterName, newItem, data),
                        () -> handleNewCrafter(player, newItem, data)
                );
    }

    private static void handleExistingCrafter(Player player, MinecraftServer server,
                                              String crafterName, ItemStack newItem, VaultGearData data) {
        // Ownership is a plain string compare of names, so any player whose name equals the
        // stamped one counts as the crafter.
        if (crafterName.equals(player.m_7755_().getString())) {
            handleOwnedTool(player, server, newItem, data);
        } else {
            revertToolLevel(player, server, newItem, data);
        }
    }

    private static void handleOwnedTool(Player player, MinecraftServer server,
                                        ItemStack newItem, VaultGearData data) {
        Player p = VaultPlayer.getPlayerByUsername(player.m_7755_().getString());
        if(p == null) {
            VaultersParadise.LOGGER.error("Player was NULL?");
            return;
        }
        // The cast throws ClassCastException if m_183503_() is not a ServerLevel.
        ExpertiseTree expertise = PlayerExpertisesData.get(
                (ServerLevel) player.m_183503_()).getExpertises(player);

        // Highest toolsLevel over unlocked ToolsExpertise entries, e.g. levels 1 and 3 give 3;
        // with none unlocked it is 0.
        int playerLevel = expertise.getAll(ToolsExpertise.class, Skill::isUnlocked)
                .stream()
                .mapToInt(ToolsExpertise::getToolsLevel)
                .max()
                .orElse(0);

        // With the tools expertise the tool follows the player's vault level, otherwise its original level
        int levelToSet = playerLevel > 0 ? SidedHelper.getVaultLevel(player) : getOriginalLevel(newItem);
        // Example: an item at level 40, no expertise and originalLevel 25 gives the command
        // "paradise tool level <name> 25". With no originalLevel stored, the target is -1.
        if (data.getItemLevel() != levelToSet) {
            server.m_129892_().m_82117_(
                    server.m_129893_(),
                    "paradise tool level " + player.m_7755_().getString() + " " + levelToSet
            );
        }
    }

    private static void revertToolLevel(Player player, MinecraftServer server,
                                        ItemStack newItem, VaultGearData data) {
        // Non-owners always get the original level, or -1 if none was stored.
        int levelToSet = getOriginalLevel(newItem);
        if (data.getItemLevel() != levelToSet) {
            server.m_129892_().m_82117_(
                    server.m_129893_(),
                    "paradise tool level " + player.m_7755_().getString() + " " + levelToSet
            );
        }
    }

    private static void handleNewCrafter(Player player, ItemStack newItem, VaultGearData data) {
        data.createOrReplaceAttributeValue(ModGearAttributes.CRAFTED_BY, player.m_7755_().getString());
        data.write(newItem);
        // Runs after data.write, so the stored original is the item level read when the tool was
        // first stamped.
        EquipmentChangeEvent.addOriginalLevel(newItem, data.getItemLevel());
    }
}
