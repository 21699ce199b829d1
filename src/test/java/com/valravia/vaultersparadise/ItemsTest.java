/*
 * Drives the mod's three items the way a player would, through a test host. Each test builds a
 * player in a TestHost level and hands it a fresh stack through use. It then checks the result
 * through the player's chat log, the level's entities, the money balance and the channel's record
 * of sent packets. lastChat reads only the newest message, so each check must come straight after
 * the use that produced it. The charm test depends on call order: the first summon must succeed
 * before the duplicate and cooldown refusals can be reached.
 */
package com.valravia.vaultersparadise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valravia.vaultersparadise.entity.CompanionEntity;
import com.valravia.vaultersparadise.init.ModItems;
import com.valravia.vaultersparadise.item.VaultTokenItem;
import com.valravia.vaultersparadise.network.CompanionSyncPacket;
import com.valravia.vaultersparadise.network.NetworkHandler;

import dicemc.money.api.MoneyManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

/** Jobs 2 to 4 and 7: the vault token, the mysterious mob egg and the companion charm (and its sync packet), used as the game uses them. */
class ItemsTest {
    /**
     * Reads the newest chat message, so it throws if the player has not yet been sent any chat.
     */
    private static String lastChat(ServerPlayer player) {
        return player.chat.get(player.chat.size() - 1).getString();
    }

    /**
     * Builds a one-item stack and collects its tooltip lines as plain strings; the level argument
     * is null, so the item's tooltip code must not depend on one.
     */
    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.Default.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Places a new stack of count items in the main hand before using the item, so the item
     * consumes from that same object; returning it lets callers check how many were used.
     */
    private static ItemStack use(ServerPlayer player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        item.m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
        return stack;
    }

    @Test
    void vaultTokensAreRedeemedIntoTheBalance() {
        ServerPlayer player = TestHost.player("Tokens", TestHost.level(Level.f_46428_));
        Item token = ModItems.VAULT_TOKEN.get();
        // All five tokens go in one use: the stack ends empty and the balance rises by exactly
        // 5.0, one unit per token.
        ItemStack stack = use(player, token, 5);
        assertEquals("5 Vault Tokens were redeemed!", lastChat(player));
        assertTrue(stack.m_41619_());
        assertEquals(5.0, MoneyManager.get().getBalance(VaultTokenItem.currencyType, player.m_142081_()));
        assertEquals(List.of("Grants a Vault Token upon use,", "Which can be used in the Server Shop"), tooltip(token));
        // Using the token on a block passes, so only the in-air use redeems.
        assertEquals(InteractionResult.PASS, token.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(0, 64, 0))));
    }

    @Test
    void mysteriousEggGivesARandomSpawnEggOnlyWhenOneIsRegistered() {
        ServerLevel level = TestHost.level(Level.f_46428_);
        ServerPlayer player = TestHost.player("Eggs", level);
        Item egg = ModItems.MYSTERIOUS_MOB_EGG.get();
        // With no spawn eggs registered, the egg is not consumed (count stays 2) and nothing is
        // dropped near the player.
        assertEquals(2, use(player, egg, 2).m_41613_());
        assertTrue(level.m_6443_(ItemEntity.class, player.m_142469_(), e -> true).isEmpty());

        // Four items are registered, but only the iguana spawn egg (held in frog) and the grizzly
        // bear egg may come out, so the other two must be filtered out.
        TestHost.item("tropicraft:void_pillar_spawn_egg");
        TestHost.item("tropicraft:frog_egg");
        Item frog = TestHost.item("tropicraft:iguana_spawn_egg");
        Item bear = TestHost.item("alexsmobs:spawn_egg_grizzly_bear");
        // Each of the 20 uses starts with a fresh stack of 2 and must consume exactly one egg,
        // leaving one dropped entity per use.
        for (int i = 0; i < 20; i++) {
            assertEquals(1, use(player, egg, 2).m_41613_());
        }
        // Maps every item entity inside the player's bounding box to the item it carries.
        List<Item> given = level.m_6443_(ItemEntity.class, player.m_142469_(), e -> true).stream().map(e -> e.m_32055_().m_41720_()).toList();
        assertEquals(20, given.size());
        assertTrue(given.stream().allMatch(i -> i == frog || i == bear), given.toString());
        assertEquals(InteractionResult.PASS, egg.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(0, 64, 0))));
    }

    @Test
    void companionCharmSummonsOneOwnedCompanionInVaultsWithACooldown() throws Exception {
        Item charm = ModItems.COMPANION_ITEM.get();
        ServerPlayer outside = TestHost.player("Outside", TestHost.level(Level.f_46428_));
        // In the overworld the charm only replies in chat.
        use(outside, charm, 1);
        assertEquals("Companions can only be activated in vaults!", lastChat(outside));

        ServerLevel vault = TestHost.level(TestHost.VAULT);
        ServerPlayer player = TestHost.player("Summoner", vault);
        // Fixes the player's position so the companion's expected spawn point is exactly 10, 64,
        // 10.
        player.m_6034_(10, 64, 10);
        // Marks how many packets were already recorded, so only the packets sent by this summon
        // are checked.
        int sentBefore = NetworkHandler.CHANNEL.sent.size();
        use(player, charm, 1);
        assertEquals("Companion summoned!", lastChat(player));
        List<CompanionEntity> companions = vault.m_6443_(CompanionEntity.class, player.m_142469_(), c -> true);
        assertEquals(1, companions.size());
        CompanionEntity companion = companions.get(0);
        // The companion belongs to the summoner, takes the player's name as its skin texture, has
        // scale 0.5 and appears at the player's position.
        assertEquals(List.of(player.m_142081_(), "Summoner", 0.5F, 10.0, 64.0, 10.0), List.of(companion.getOwnerUUID(),
                companion.getSkinTexture(), companion.getCompanionScale(), companion.m_20185_(), companion.m_20186_(), companion.m_20189_()));
        List<SimpleChannel.Sent> sent = NetworkHandler.CHANNEL.sent.subList(sentBefore, NetworkHandler.CHANNEL.sent.size());
        // Exactly one packet is sent, addressed only to the summoning player.
        assertEquals(List.of(PacketDistributor.PLAYER.with(() -> player)), sent.stream().map(SimpleChannel.Sent::target).toList());
        List<Object> synced = new ArrayList<>();
        // Reads the packet's fields by reflection in the same order as the expected list below.
        for (String field : List.of("entityId", "ownerUUID", "skinTexture", "scale")) synced.add(TestHost.get(sent.get(0).message(), CompanionSyncPacket.class, field));
        assertEquals(List.of(companion.m_142049_(), player.m_142081_(), "Summoner", 0.5F), synced);

        use(player, charm, 1);
        assertEquals("You already have an active companion!", lastChat(player));
        // Moving the companion 40 blocks away changes the refusal to the cooldown message, whose
        // regex accepts 100 to 129 seconds; the count below shows no second companion was spawned.
        companion.m_6034_(50, 64, 10);
        use(player, charm, 1);
        assertTrue(lastChat(player).matches("Your companion is resting\\. Available in 1[012][0-9] seconds\\."), lastChat(player));
        assertEquals(1, vault.m_6443_(CompanionEntity.class, companion.m_142469_().m_82400_(100), c -> true).size());
        assertEquals(3, tooltip(charm).size());
    }
}
