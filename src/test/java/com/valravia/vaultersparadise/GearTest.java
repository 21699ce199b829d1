/*
 * Checks the gear-related hooks against Vault types: battlestaff cooldowns on equip, vault tools
 * whose level follows the crafter's expertise and the paradise command, the Vault Wisdom bonus on
 * vault experience, per-item food rolls, the forge's request handling, and prestige allowing
 * high-level tools. The equip helper sets the slot and then posts the equipment change event with
 * the old and new stacks. The tool helper builds a vault tool carrying a given item level.
 * ClientCache's prestige level is static and shared with CompanionTest, so the tests that set it
 * put it back to 0.
 */
package com.valravia.vaultersparadise;

import static com.valravia.vaultersparadise.SkillsTest.learn;
import static com.valravia.vaultersparadise.SkillsTest.skill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valravia.vaultersparadise.data.ClientCache;
import com.valravia.vaultersparadise.events.EquipmentChangeEvent;
import com.valravia.vaultersparadise.expertise.ToolsExpertise;
import com.valravia.vaultersparadise.expertise.VaultExperiencedExpertise;
import com.valravia.vaultersparadise.util.CatalystUtil;

import iskallia.vault.block.entity.base.ForgeRecipeTileEntity;
import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.container.spi.ForgeRecipeContainer;
import iskallia.vault.event.event.ForgeGearEvent;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import iskallia.vault.gear.data.VaultGearData;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.item.VaultXPFoodItem;
import iskallia.vault.item.tool.ToolItem;
import iskallia.vault.network.message.ForgeParticleMessage;
import iskallia.vault.network.message.VaultForgeRequestCraftMessage;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.world.data.PlayerExpertisesData;
import iskallia.vault.world.data.PlayerVaultStats;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

/** Jobs 12, 13, 16, 17, 18 and 21: equipment, vault experience, the forge and vault tools. */
class GearTest {
    private static PlayerVaultStats stats(ServerPlayer player) {
        // Stats come from the PlayerVaultStatsData of the player's level, the same object the
        // Vault Wisdom test calls addVaultExp on.
        return PlayerVaultStatsData.get(player.m_183503_()).getVaultStats(player);
    }

    private static void equip(ServerPlayer player, EquipmentSlot slot, ItemStack stack) {
        // The old stack is captured before the slot is overwritten, so the event carries both
        // sides of the change.
        ItemStack old = player.m_6844_(slot);
        player.m_8061_(slot, stack);
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(player, slot, old, stack));
    }

    private static ItemStack tool(int level) {
        // The item level lives in the stack's vault gear data and reaches the stack only through
        // the write after setItemLevel.
        ItemStack tool = new ItemStack(TestHost.item("the_vault:tool", new ToolItem(new Item.Properties())));
        VaultGearData data = VaultGearData.read(tool);
        data.setItemLevel(level);
        data.write(tool);
        return tool;
    }

    @Test
    void battlestaffPutsTheOtherHandOnCooldownAndRenewsIt() {
        ServerPlayer player = TestHost.player("Staffer", TestHost.level(Level.f_46428_));
        ItemStack shield = new ItemStack(TestHost.item("minecraft:shield"));
        player.m_8061_(EquipmentSlot.OFFHAND, shield);
        // Equipping a battlestaff in the main hand while the off hand holds a shield puts the
        // shield on cooldown and shows a two-handed warning.
        equip(player, EquipmentSlot.MAINHAND, new ItemStack(TestHost.item("the_vault:battlestaff")));
        assertTrue(player.m_36335_().m_41519_(shield.m_41720_()));
        assertEquals("Battlestaffs are 2 handed weapons!", player.actionBar.get(0).getString());
        // Each step runs one player tick and posts the END phase tick event; after 25 steps the
        // shield has 15 ticks of cooldown left.
        for (int tick = 1; tick <= 25; tick++) {
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        assertEquals(15, player.m_36335_().remaining(shield.m_41720_()));

        ServerPlayer other = TestHost.player("Offstaffer", TestHost.level(Level.f_46428_));
        // A battlestaff in the off hand with an empty main hand triggers no message.
        equip(other, EquipmentSlot.OFFHAND, new ItemStack(TestHost.item("the_vault:battlestaff_arcane")));
        assertTrue(other.actionBar.isEmpty());
        ItemStack sword = new ItemStack(TestHost.item("minecraft:iron_sword"));
        other.m_8061_(EquipmentSlot.MAINHAND, sword);
        // With a sword in the main hand, the same off-hand staff puts the sword on cooldown and
        // sends exactly one message.
        equip(other, EquipmentSlot.OFFHAND, new ItemStack(TestHost.item("the_vault:battlestaff_arcane")));
        assertTrue(other.m_36335_().m_41519_(sword.m_41720_()));
        assertEquals(1, other.actionBar.size());
    }

    @Test
    void vaultToolsFollowTheirCrafterThroughTheParadiseCommand() {
        ServerLevel level = TestHost.level(Level.f_46428_);
        ServerPlayer crafter = TestHost.player("Crafter", level);
        ServerPlayer other = TestHost.player("Borrower", level);
        stats(crafter).setVaultLevel(30);
        ItemStack tool = tool(10);
        equip(crafter, EquipmentSlot.MAINHAND, tool);
        // The crafter's first equip stamps CRAFTED_BY with their name and records 10 as the
        // original level, which EquipmentChangeEvent keeps apart from the live item level.
        assertEquals("Crafter", VaultGearData.read(tool).getFirstValue(ModGearAttributes.CRAFTED_BY).orElseThrow());
        assertEquals(List.of(10, 10), List.of(EquipmentChangeEvent.getOriginalLevel(tool), VaultGearData.read(tool).getItemLevel()));

        // With toolsLevel 1 learned, re-equipping raises the tool to the crafter's vault level of
        // 30.
        ToolsExpertise expertise = learn(crafter, skill(ToolsExpertise::new, "{\"toolsLevel\":1}"));
        equip(crafter, EquipmentSlot.MAINHAND, tool);
        assertEquals(30, VaultGearData.read(tool).getItemLevel());
        // After the expertise is regretted, the next equip restores the original 10.
        expertise.regret(SkillContext.of(crafter));
        equip(crafter, EquipmentSlot.MAINHAND, tool);
        assertEquals(10, VaultGearData.read(tool).getItemLevel());

        equip(other, EquipmentSlot.MAINHAND, tool);
        // The server's own source sets the borrower's tool to 25, with the name typed in lower
        // case; the level-0 source's request for 5 is refused, so 25 remains.
        TestHost.server().m_129892_().m_82117_(TestHost.server().m_129893_(), "paradise tool level borrower 25");
        TestHost.server().m_129892_().m_82117_(new CommandSourceStack(TestHost.server(), 0), "paradise tool level borrower 5");
        assertEquals(25, VaultGearData.read(tool).getItemLevel());
        // A player other than the crafter re-equipping the tool puts it back to its original 10,
        // undoing the command's 25.
        equip(other, EquipmentSlot.MAINHAND, tool);
        assertEquals(10, VaultGearData.read(tool).getItemLevel());
    }

    @Test
    void vaultWisdomAddsUnlockedPercentagesToVaultExp() {
        ServerLevel level = TestHost.level(Level.f_46428_);
        ServerPlayer plain = TestHost.player("Plain", level);
        PlayerVaultStatsData data = PlayerVaultStatsData.get(level);
        // Without Vault Wisdom the full 200 is added.
        data.addVaultExp(plain, 200);
        assertEquals(200, stats(plain).getExp());

        ServerPlayer wise = TestHost.player("Wise", level);
        // The learned tiers of 3 and 12 add up to 15 percent; the 50 percent tier is only put into
        // the skill list, not learned, and adds nothing.
        learn(wise, skill(VaultExperiencedExpertise::new, "{\"increasedExpPercentage\":3}"));
        learn(wise, skill(VaultExperiencedExpertise::new, "{\"increasedExpPercentage\":12}"));
        PlayerExpertisesData.get(level).getExpertises(wise).skills.add(skill(VaultExperiencedExpertise::new, "{\"increasedExpPercentage\":50}"));
        // addVaultExp returns the same data object it was called on.
        assertEquals(data, data.addVaultExp(wise, 100));
        // 100 plus 15 percent of 100 gives 115.
        assertEquals(115, stats(wise).getExp());
        assertTrue(data.m_77764_());
        // The bonus is announced on the action bar with its amount.
        assertEquals("Vault Wisdom granted you 15 extra experience", wise.actionBar.get(0).getString());
        // 15 percent of 2 is 0.3, which adds nothing and sends no second message: 115 + 2 = 117.
        data.addVaultExp(wise, 2);
        assertEquals(117, stats(wise).getExp());
        assertEquals(1, wise.actionBar.size());
        assertEquals(14286592, wise.actionBar.get(0).m_7383_().m_131135_().m_131265_());
    }

    @Test
    void vaultFoodRollsOncePerItem() {
        ServerPlayer player = TestHost.player("Eater", TestHost.level(Level.f_46428_));
        // A flat food worth 5 to 5 per item, granted for 3 items, gives 15.
        new VaultXPFoodItem.Flat(() -> 5, () -> 5, new Item.Properties()).grantExp(player, 3);
        assertEquals(15, stats(player).getExp());
        // The strict bounds reject exactly 40 or 80 extra, the all-minimum and all-maximum
        // outcomes, which forty separate rolls of 1 to 2 are unlikely to produce.
        new VaultXPFoodItem.Flat(() -> 1, () -> 2, new Item.Properties()).grantExp(player, 40);
        assertTrue(stats(player).getExp() > 15 + 40 && stats(player).getExp() < 15 + 80, "" + stats(player).getExp());
    }

    @Test
    void forgeCraftsAtTheClampedLevelAndReplacesRandomNegatives() {
        ServerPlayer player = TestHost.player("Smith", TestHost.level(Level.f_46428_));
        stats(player).setVaultLevel(20);
        Item gem = TestHost.item("the_vault:gem");
        ItemStack output = new ItemStack(TestHost.item("the_vault:chestplate"));
        // The recipe output carries a random_negative placeholder and a kept modifier, which the
        // craft must treat differently.
        ListTag modifiers = new ListTag();
        modifiers.add(StringTag.m_129297_("the_vault:random_negative"));
        modifiers.add(StringTag.m_129297_("the_vault:kept"));
        output.m_41784_().m_128365_("modifiers", modifiers);
        ResourceLocation id = new ResourceLocation("the_vault:chestplate");
        // The tile holds two recipe types, the first empty, so the lookup has to search past it to
        // find the chestplate recipe.
        ForgeRecipeTileEntity tile = new ForgeRecipeTileEntity(new BlockPos(1, 2, 3),
                List.of(new ForgeRecipeType(), new ForgeRecipeType().add(new VaultForgeRecipe(id, output, List.of(new ItemStack(gem, 2))))));
        ForgeRecipeContainer menu = new ForgeRecipeContainer(tile);
        // Three gems against a cost of two leave enough for exactly one craft.
        player.m_150109_().m_36054_(new ItemStack(gem, 3));
        List<ForgeGearEvent> crafted = new ArrayList<>();
        // Collects every ForgeGearEvent so the test can count crafts.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ForgeGearEvent.class, crafted::add);

        // The player's open menu is not yet the forge container, so the request produces nothing.
        VaultForgeRequestCraftMessage.handle(new VaultForgeRequestCraftMessage(id, 50, false), () -> new NetworkEvent.Context(player));
        assertTrue(menu.getResultSlot().m_7993_().m_41619_());
        player.f_36096_ = menu;
        // A context without a sender and an unknown recipe id are both ignored.
        VaultForgeRequestCraftMessage.handle(new VaultForgeRequestCraftMessage(id, 50, false), () -> new NetworkEvent.Context(null));
        VaultForgeRequestCraftMessage.handle(new VaultForgeRequestCraftMessage(new ResourceLocation("the_vault:none"), 50, false), () -> new NetworkEvent.Context(player));
        assertTrue(menu.getResultSlot().m_7993_().m_41619_());

        // Asked for level 50, the craft is capped at the player's vault level of 20.
        VaultForgeRequestCraftMessage.handle(new VaultForgeRequestCraftMessage(id, 50, false), () -> new NetworkEvent.Context(player));
        ItemStack made = menu.getResultSlot().m_7993_();
        assertEquals(20, VaultGearData.read(made).getItemLevel());
        ListTag madeModifiers = made.m_41783_().m_128437_("modifiers", 8);
        // The placeholder at index 0 becomes one of CatalystUtil's negative replacements, while
        // the kept modifier stays at index 1.
        assertTrue(CatalystUtil.getNegativeReplacements().contains(madeModifiers.m_128778_(0)), madeModifiers.toString());
        assertEquals("the_vault:kept", madeModifiers.m_128778_(1));
        // Two of the three gems are consumed.
        assertEquals(1, player.m_150109_().f_35974_.get(0).m_41613_());
        // The craft records one level event at the tile's position and sends a particle message
        // for that position as the last message on the Vault channel.
        assertEquals(List.of("1030 BlockPos{1, 2, 3}"), player.f_19853_.levelEvents);
        assertEquals(new ForgeParticleMessage(new BlockPos(1, 2, 3)), ModNetwork.CHANNEL.sent.get(ModNetwork.CHANNEL.sent.size() - 1).message());
        assertEquals(1, crafted.size());

        // While the result slot is full, another request, even shift-clicked, leaves it untouched.
        VaultForgeRequestCraftMessage.handle(new VaultForgeRequestCraftMessage(id, -5, true), () -> new NetworkEvent.Context(player));
        assertEquals(made, menu.getResultSlot().m_7993_());
        menu.getResultSlot().m_5852_(ItemStack.f_41583_);
        // After the slot is cleared and the gems are topped up to two, a shift-clicked request at
        // level -5 sends the item to the inventory at level 0 and leaves the result slot empty.
        player.m_150109_().m_36054_(new ItemStack(gem, 1));
        VaultForgeRequestCraftMessage.handle(new VaultForgeRequestCraftMessage(id, -5, true), () -> new NetworkEvent.Context(player));
        assertTrue(menu.getResultSlot().m_7993_().m_41619_());
        ItemStack shifted = player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == output.m_41720_()).findFirst().orElseThrow();
        assertEquals(0, VaultGearData.read(shifted).getItemLevel());
        assertTrue(CatalystUtil.getNegativeReplacements().contains(shifted.m_41783_().m_128437_("modifiers", 8).m_128778_(0)));
        // The recipe's own modifier list still holds the placeholder, so each craft replaces it
        // only on the output.
        assertEquals("the_vault:random_negative", modifiers.m_128778_(0));
    }

    @Test
    void toolsAreUsableWithPrestige() {
        ServerPlayer player = TestHost.player("Novice", TestHost.level(Level.f_46428_));
        // At prestige 0 a level 50 tool is refused while a level 0 tool is allowed; prestige 1 in
        // ClientCache lifts the limit.
        ClientCache.setPrestigeLevel(0);
        assertFalse(ToolItem.canUse(tool(50), player));
        assertTrue(ToolItem.canUse(tool(0), player));
        ClientCache.setPrestigeLevel(1);
        assertTrue(ToolItem.canUse(tool(50), player));
        // Reset because ClientCache is static and shared with other tests.
        ClientCache.setPrestigeLevel(0);
    }
}
