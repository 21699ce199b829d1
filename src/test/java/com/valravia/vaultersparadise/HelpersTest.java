/*
 * Covers the utility helpers: the omega room report that VaultScanner sends in chat for the vault
 * a player stands in, renaming items, replacing random negative modifiers, and looking players up
 * by name, UUID and vault. Vaults are registered with ServerVaults against a level, and the
 * scanner reads rooms from that vault's generator layout.
 */
package com.valravia.vaultersparadise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valravia.vaultersparadise.util.CatalystUtil;
import com.valravia.vaultersparadise.util.ItemUtil;
import com.valravia.vaultersparadise.util.VaultPlayer;
import com.valravia.vaultersparadise.util.VaultScanner;

import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.WorldManager;
import iskallia.vault.core.world.generator.VaultGenerator;
import iskallia.vault.core.world.generator.layout.VaultLayout;
import iskallia.vault.core.world.template.JigsawTemplate;
import iskallia.vault.core.world.template.Template;
import iskallia.vault.world.data.ServerVaults;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Jobs 26 to 28: the omega room report, the item helpers and the player lookups. */
class HelpersTest {
    private static Template room(String path) {
        // Builds a room template id under the_vault:vault/rooms/.
        return new Template(new ResourceLocation("the_vault", "vault/rooms/" + path));
    }

    @Test
    void omegaRoomReportCountsRoomsWithinTheRadius() {
        ServerLevel level = TestHost.level(TestHost.VAULT);
        ServerPlayer player = TestHost.player("Scout", level);
        // Before any vault is registered for the level, the second chat line reports that nothing
        // was found.
        VaultScanner.sendOmegaRoomsList(player, 2);
        assertEquals("\u00a7cNo omega rooms found within search radius.", player.chat.get(1).getString());

        // Within radius 2 the report counts two omega mine rooms and an omega library reached
        // through a jigsaw. The lava challenge room is not omega, the cove is a tunnel piece, the
        // empty jigsaw wraps nothing, and the painting at 5, 5 lies outside the radius, so only
        // Mine 2 and Library 1 are reported.
        VaultLayout layout = new VaultLayout()
                .add(0, 0, VaultLayout.PieceType.ROOM, room("omega/mine2"))
                .add(1, 0, VaultLayout.PieceType.ROOM, new JigsawTemplate(new ResourceLocation("the_vault:jigsaw"), room("omega/library1")))
                .add(0, 1, VaultLayout.PieceType.ROOM, room("omega/mine1"))
                .add(1, 1, VaultLayout.PieceType.ROOM, room("challenge/lava"))
                .add(2, 0, VaultLayout.PieceType.TUNNEL_X, room("omega/cove1"))
                .add(0, 2, VaultLayout.PieceType.ROOM, new JigsawTemplate(new ResourceLocation("the_vault:empty"), null))
                .add(5, 5, VaultLayout.PieceType.ROOM, room("omega/painting1"));
        // Registering the vault against the level is what lets the scanner reach the layout.
        ServerVaults.add(level, new Vault().set(Vault.WORLD, new WorldManager().set(WorldManager.GENERATOR, new VaultGenerator(layout))));
        player.chat.clear();
        VaultScanner.sendOmegaRoomsList(player, 2);
        List<String> lines = player.chat.stream().map(Component::getString).toList();
        assertEquals("\u00a76\u00a7l===== Omega Rooms in this Vault =====", lines.get(0));
        // The two type lines are compared as a set, so their order is not fixed.
        assertEquals(Set.of("\u00a7aMine: 2", "\u00a7aLibrary: 1"), Set.copyOf(lines.subList(1, 3)));
        // The report ends with the radius line and nothing after it.
        assertEquals(List.of("\u00a77(Search radius: 2 chunks)"), lines.subList(3, lines.size()));

        Map<BlockPos, ResourceLocation> found = Map.of(new BlockPos(0, 0, 0), new ResourceLocation("the_vault:vault/rooms/omega/mine1"),
                new BlockPos(16, 0, 16), new ResourceLocation("x:custom/cove_large"));
        // countOmegaRoomTypes returns a key for every type in OMEGA_ROOMS, with zero for absent
        // ones, and counts a numbered path and a suffixed path in another namespace alike.
        Map<String, Integer> counts = VaultScanner.countOmegaRoomTypes(found);
        assertEquals(Map.of("mine", 1, "cove", 1), counts.entrySet().stream().filter(e -> e.getValue() > 0)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue)));
        assertEquals(VaultScanner.OMEGA_ROOMS.keySet(), counts.keySet());
    }

    @Test
    void renameStoresJsonTextAndCatalystReplacesPlaceholders() {
        ItemStack stack = new ItemStack(TestHost.item("the_vault:catalyst"));
        CompoundTag display = new CompoundTag();
        display.m_128359_("Lore", "kept");
        stack.m_41784_().m_128365_("display", display);
        // The name is stored as JSON text, and the existing Lore entry is left in place.
        ItemUtil.renameItem(stack, "Shiny");
        assertEquals(List.of("{\"text\":\"Shiny\"}", "kept"), List.of(stack.m_41783_().m_128469_("display").m_128461_("Name"),
                stack.m_41783_().m_128469_("display").m_128461_("Lore")));

        // With no modifiers list there is nothing to replace, and the call returns false.
        assertFalse(CatalystUtil.replaceRandomNegativeModifier(stack, "the_vault:trapped"));
        ListTag modifiers = new ListTag();
        List.of("the_vault:random_negative", "the_vault:other", "the_vault:random_negative").forEach(m -> modifiers.add(StringTag.m_129297_(m)));
        stack.m_41783_().m_128365_("modifiers", modifiers);
        // Every random_negative entry is replaced, not only the first, and other modifiers keep
        // their positions.
        assertTrue(CatalystUtil.replaceRandomNegativeModifier(stack, "the_vault:trapped"));
        ListTag replaced = stack.m_41783_().m_128437_("modifiers", 8);
        assertEquals(List.of("the_vault:trapped", "the_vault:other", "the_vault:trapped"), List.of(replaced.m_128778_(0), replaced.m_128778_(1), replaced.m_128778_(2)));
    }

    @Test
    void playersAreFoundByNameAndUuidAndTheirVault() {
        ServerLevel vault = TestHost.level(TestHost.VAULT);
        ServerPlayer inVault = TestHost.player("DelverPrime", vault);
        ServerPlayer home = TestHost.player("Homebody", TestHost.level(Level.f_46428_));
        Vault running = new Vault();
        ServerVaults.add(vault, running);
        // Name lookup ignores case and returns null for an unknown name.
        assertEquals(inVault, VaultPlayer.getPlayerByUsername("delverPRIME"));
        assertNull(VaultPlayer.getPlayerByUsername("Nobody"));
        assertEquals(home, VaultPlayer.getPlayerByUUID(home.m_142081_()));
        // Only the player whose level has a registered vault counts as in a vault, and getVault
        // returns that vault or null.
        assertEquals(List.of(true, false), List.of(VaultPlayer.isInVault(inVault), VaultPlayer.isInVault(home)));
        assertEquals(running, VaultPlayer.getVault(inVault));
        assertNull(VaultPlayer.getVault(home));
    }
}
