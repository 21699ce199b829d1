/*
 * Checks the mod's client-side screen changes by drawing into a PoseStack that records each draw
 * call as a text line, then comparing that log with exact strings. clientPlayer replaces the
 * Minecraft singleton's level and player, so its effects carry into later tests. overlay posts a
 * render event on the Forge bus and returns whatever the listeners drew. Other tests build vault
 * GUI objects directly and reach private members through TestHost's reflection helpers. They also
 * change static state (Screen.shiftDown, ModConfigs maps, VaultBarOverlay points), and reset it
 * where a later check depends on it.
 */
package com.valravia.vaultersparadise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.valravia.vaultersparadise.init.ModItems;
import com.valravia.vaultersparadise.mixin.misc.AbstractDialogAccessor;

import iskallia.vault.block.CrystalWorkbenchBlock;
import iskallia.vault.bounty.Bounty;
import iskallia.vault.client.gui.framework.element.EnchanterEnchantSelectorElement;
import iskallia.vault.client.gui.overlay.VaultBarOverlay;
import iskallia.vault.client.gui.screen.bounty.element.BountyElement;
import iskallia.vault.client.gui.screen.bounty.element.BountyTableContainerElement;
import iskallia.vault.client.gui.screen.player.ExpertisesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.SkillsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.TalentDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.SkillPanRegion;
import iskallia.vault.client.gui.screen.player.legacy.widget.SkillWidget;
import iskallia.vault.client.gui.screen.player.legacy.widget.TalentGroupWidget;
import iskallia.vault.client.gui.screen.player.legacy.widget.connect.ConnectorWidget;
import iskallia.vault.config.entry.SkillStyle;
import iskallia.vault.container.BountyContainer;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.TalentLevelMessage;
import iskallia.vault.skill.base.LearnableSkill;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.TalentTree;
import iskallia.vault.util.EnchantmentEntry;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

/** Jobs 11, 19, 20 and 22 to 25: the overlay, block shape, tooltips and skill screens, drawn into the pose stack's log. */
class ScreensTest {
    static {
        // Loads the mod before any test, so its event listeners and mixins are in place when
        // screens are built.
        TestHost.server();
    }

    /**
     * Each call builds a new ClientLevel in the given dimension and a new player named Viewer with
     * a random UUID, replacing whatever the singleton held.
     */
    private static LocalPlayer clientPlayer(ResourceKey<Level> dimension, double x, double y, double z) {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel(dimension);
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "Viewer"));
        mc.f_91074_.m_6034_(x, y, z);
        return mc.f_91074_;
    }

    /**
     * Posts a Post overlay event of the given type; an empty returned log means no listener drew
     * anything.
     */
    private static List<String> overlay(RenderGameOverlayEvent.ElementType type) {
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(pose, type));
        return pose.log;
    }

    @Test
    void godStatusIsDrawnOnlyInsideTheOverworldCube() {
        clientPlayer(Level.f_46428_, 394 + 23, 43 - 23, 129);
        List<String> drawn = overlay(RenderGameOverlayEvent.ElementType.ALL);
        assertEquals(12, drawn.size());
        // Log format is kind, quoted text, x, y and ARGB colour; each god's line is three pieces,
        // with the name and mood in one colour and " is " in white.
        assertEquals(List.of("text \"Idona\" 724 200 ffff6b6b", "text \" is \" 754 200 ffffffff", "text \"unhappy\" 778 200 ffff6b6b"), drawn.subList(0, 3));
        // Entry 9 starts the fourth row at y 236, rows being 12 pixels apart from 200, so the 12
        // entries are four gods of three pieces each.
        assertEquals("text \"Velara\" 724 236 ff90ee90", drawn.get(9));
        // Only the ALL overlay type draws.
        assertTrue(overlay(RenderGameOverlayEvent.ElementType.HEALTH).isEmpty());
        clientPlayer(Level.f_46428_, 394 + 24, 43, 129);
        assertTrue(overlay(RenderGameOverlayEvent.ElementType.ALL).isEmpty());
        // At the centre point but in the vault dimension nothing is drawn, so the check depends on
        // the dimension as well as the position.
        clientPlayer(TestHost.VAULT, 394, 43, 129);
        assertTrue(overlay(RenderGameOverlayEvent.ElementType.ALL).isEmpty());
    }

    @Test
    void crystalWorkbenchHasTheMergedShape() {
        CrystalWorkbenchBlock block = new CrystalWorkbenchBlock();
        // Level and position are null, so the shape comes from the block state alone; it is made
        // of 8 boxes whose bounds span 2/16 to 14/16 across and 0 to 14/16 in height.
        var shape = block.m_5940_(block.m_49966_(), null, null, CollisionContext.m_82749_());
        assertEquals(8, shape.m_83299_().size());
        assertEquals(new AABB(2 / 16.0, 0, 2 / 16.0, 14 / 16.0, 14 / 16.0, 14 / 16.0).toString(), shape.m_83215_().toString());
    }

    @Test
    void crystalTooltipShowsItsOwnerSecond() {
        // The helper stores Alice under the given key; only the crystalowner key is read, so any
        // other key shows Unknown.
        List<String> lines = tooltip(iskallia.vault.init.ModItems.VAULT_CRYSTAL, "crystalowner");
        assertEquals(List.of("Objective: None", "Owner: Alice"), lines);
        assertEquals("Owner: Unknown", tooltip(iskallia.vault.init.ModItems.VAULT_CRYSTAL, "other").get(1));
        // The same tag leaves the vault token's two-line tooltip unchanged.
        assertEquals(2, tooltip(ModItems.VAULT_TOKEN.get(), "crystalowner").size());
    }

    private static List<String> tooltip(Item item, String key) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128359_(key, "Alice");
        List<Component> lines = new ArrayList<>();
        item.m_7373_(stack, null, lines, TooltipFlag.Default.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void bountyRerollTooltipFollowsSelectionStatusShiftAndCost() {
        BountyContainer container = new BountyContainer(10);
        BountyElement element = new BountyElement();
        // The tooltip is recomputed on each onHoverTooltip call, so every change to the element,
        // shift flag or pearl slot shows on the next call.
        var tooltip = new BountyTableContainerElement(container, element).createRerollButtonTooltip();
        assertEquals("Select a bounty to see the cost of reroll", tooltip.onHoverTooltip().get(0).getString());
        element.selectedBounty = new Bounty(UUID.randomUUID());
        element.status = BountyElement.Status.ACTIVE;
        assertEquals("Only \"Available\" bounties can be rerolled.", tooltip.onHoverTooltip().get(0).getString());
        element.status = BountyElement.Status.AVAILABLE;
        // Holding shift hides the tooltip; the flag is static, so it is cleared again at once.
        Screen.shiftDown = true;
        assertTrue(tooltip.onHoverTooltip().isEmpty());
        Screen.shiftDown = false;
        // Sets a cost of 3 pearls for minimum level 5. With 2 pearls in the slot the line is red
        // 0xFF5555, and raising the stack to 3 turns it green 0x55FF55, so holding exactly the
        // cost counts as enough.
        ModConfigs.BOUNTY_CONFIG.costByMinLevel.put(5, 3);
        container.getBountyPearlSlot().m_5852_(new ItemStack(TestHost.item("the_vault:bounty_pearl"), 2));
        assertEquals(0xFF5555, tooltip.onHoverTooltip().get(0).m_7383_().m_131135_().m_131265_());
        container.getBountyPearlSlot().m_7993_().m_41764_(3);
        assertEquals(0x55FF55, tooltip.onHoverTooltip().get(0).m_7383_().m_131135_().m_131265_());
        assertEquals("Reroll", tooltip.onHoverTooltip().get(0).getString());
    }

    @Test
    void enchanterHidesMoneyEnchantments() {
        EnchantmentEntry sharp = new EnchantmentEntry(new Enchantment(new ResourceLocation("minecraft:sharpness")), 1);
        EnchantmentEntry money = new EnchantmentEntry(new Enchantment(new ResourceLocation("dicemcmm:lucky_MONEY")), 1);
        // The supplier lists the dicemcmm enchantment first; the model drops it and keeps only
        // sharpness.
        var model = new EnchanterEnchantSelectorElement.EnchanterEnchantSelectorModel(() -> List.of(money, sharp));
        assertEquals(List.of(sharp), model.getEntries());
    }

    @Test
    void expertisesPanGetsCategoryBoxesBetweenGroupsAndConnectors() throws Exception {
        SkillPanRegion pan = new SkillPanRegion(new ExpertisesElementContainerScreen(), new TextComponent("Expertises"), null);
        // getCenter is private and is called by reflection.
        Vec2 center = (Vec2) TestHost.call(pan, SkillPanRegion.class, "getCenter");
        // Empty expertises pan centres on -325, -142, while the skills pan at the end centres on
        // 0, 0.
        assertEquals(List.of(-325F, -142F), List.of(center.f_82470_, center.f_82471_));
        TestHost.set(pan, SkillPanRegion.class, "groupWidgets", List.of(new TalentGroupWidget()));
        TestHost.set(pan, SkillPanRegion.class, "skillConnectors", List.of(new ConnectorWidget()));
        // A single skill widget at 1000, 1000 moves the centre to -512, -487.
        TestHost.set(pan, SkillPanRegion.class, "skillWidgets", Map.of("Far", new SkillWidget<>("Far", 1000, 1000)));
        center = (Vec2) TestHost.call(pan, SkillPanRegion.class, "getCenter");
        assertEquals(List.of(-512F, -487F), List.of(center.f_82470_, center.f_82471_));

        PoseStack pose = new PoseStack();
        // The log order shows one scale, the group, six fill-and-text category boxes, then
        // connectors and skills, so the boxes sit above groups and below connectors and skills.
        pan.renderTabForeground(pose, new Rectangle(0, 0, 400, 300), 0, 0, 0, List.of());
        List<String> kinds = pose.log.stream().map(s -> s.split(" ")[0]).toList();
        assertEquals(List.of("scale", "group", "fill", "text", "fill", "text", "fill", "text", "fill", "text", "fill", "text", "fill", "text",
                "connector", "skill"), kinds);
        // The first box spans 0, -50 to 190, 115 in ff336699, with its label Crystals at 71, -45.
        assertEquals("fill 0 -50 190 115 ff336699", pose.log.get(2));
        assertEquals("text \"Crystals\" 71 -45 ffffffff", pose.log.get(3));
        // Every push is matched by a pop.
        assertEquals(0, pose.depth());

        SkillPanRegion skills = new SkillPanRegion(new SkillsElementContainerScreen(), new TextComponent("Skills"), null);
        center = (Vec2) TestHost.call(skills, SkillPanRegion.class, "getCenter");
        assertEquals(List.of(0F, 0F), List.of(center.f_82470_, center.f_82471_));
    }

    @Test
    void talentUnlearnIsGatedAndTellsTheServer() throws Exception {
        LocalPlayer player = clientPlayer(Level.f_46428_, 0, 64, 0);
        TalentTree tree = new TalentTree();
        // Base has two tiers and Dependant one; the gate below makes Dependant need Base.
        TieredSkill base = new TieredSkill("Base", List.of(new LearnableSkill() { }, new LearnableSkill() { }));
        TieredSkill dependant = new TieredSkill("Dependant", List.of(new LearnableSkill() { }));
        tree.skills.addAll(List.of(base, dependant));
        ModConfigs.SKILL_GATES.getGates().dependencies.put("Dependant", List.of("Base"));
        ModConfigs.TALENTS_GUI.getStyles().put("Base", new SkillStyle(4, 8));
        // One unspent point lets the learn button act.
        VaultBarOverlay.unspentSkillPoints = 1;
        TalentDialog dialog = new TalentDialog(tree, new TalentsElementContainerScreen());
        dialog.setSkillGroup(base);
        AbstractDialogAccessor buttons = (AbstractDialogAccessor) dialog;
        // Base is unlearned, so regret starts disabled.
        assertFalse(buttons.getRegretButton().f_93623_);
        // The dialog takes Base's style from the talents GUI config, read from SkillDialog's
        // private field.
        assertEquals(new SkillStyle(4, 8), TestHost.get(dialog, iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.SkillDialog.class, "skillStyle"));

        // Clicking learn sends TalentLevelMessage("Base", true) and enables regret.
        buttons.getLearnButton().m_5691_();
        assertEquals(new TalentLevelMessage("Base", true), ModNetwork.CHANNEL.sent.get(ModNetwork.CHANNEL.sent.size() - 1).message());
        assertTrue(buttons.getRegretButton().f_93623_);
        // Learning Dependant disables regret on Base; learning Base's second tier enables it
        // again.
        dependant.learn(SkillContext.ofClient());
        dialog.update();
        assertFalse(buttons.getRegretButton().f_93623_);
        base.learn(SkillContext.ofClient());
        dialog.update();
        assertTrue(buttons.getRegretButton().f_93623_);
        base.regret(SkillContext.ofClient());
        dependant.regret(SkillContext.ofClient());
        // Inside a vault dimension regret is disabled; the overworld level is restored afterwards.
        player.f_19853_ = new ClientLevel(TestHost.VAULT);
        dialog.update();
        assertFalse(buttons.getRegretButton().f_93623_);
        player.f_19853_ = Minecraft.m_91087_().f_91073_;
        dialog.update();

        Button unlearn = buttons.getRegretButton();
        assertEquals("Unlearn", unlearn.m_6035_().getString());
        // Unlearning drops Base to tier 0, sends the false message and plays the upgrade sound
        // once at volume 1.0 and pitch 1.0.
        unlearn.m_5691_();
        assertEquals(0, base.getUnmodifiedTier());
        assertEquals(new TalentLevelMessage("Base", false), ModNetwork.CHANNEL.sent.get(ModNetwork.CHANNEL.sent.size() - 1).message());
        assertEquals(List.of("the_vault:skill_tree_upgrade PLAYERS 1.0 1.0"), player.f_19853_.sounds);
    }
}
