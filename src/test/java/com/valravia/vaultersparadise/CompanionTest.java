/*
 * Exercises the companion entity end to end: its AI goal layout, saving and loading, removal after
 * its owner is gone, the follow goal's pathing and teleport, cleanup on owner death, logout and
 * leaving the vault, the client sync and prestige packets, and the renderer's skin lookup and
 * held-item drawing. Each test builds its own levels and players through TestHost and spawns
 * companions with the companion helper. The client tests set Minecraft's level and local player
 * fields directly. The packet test resets ClientCache afterwards because that static state is
 * shared with other tests.
 */
package com.valravia.vaultersparadise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.valravia.vaultersparadise.client.render.CompanionRenderer;
import com.valravia.vaultersparadise.data.ClientCache;
import com.valravia.vaultersparadise.entity.CompanionEntity;
import com.valravia.vaultersparadise.entity.CompanionFollowOwnerGoal;
import com.valravia.vaultersparadise.init.ModEntities;
import com.valravia.vaultersparadise.network.CompanionSyncPacket;
import com.valravia.vaultersparadise.network.NetworkHandler;
import com.valravia.vaultersparadise.network.PrestigePacket;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/** Jobs 5 to 9: the companion entity, its cleanup, sync packet and renderer, and the prestige packet. */
class CompanionTest {
    /**
     * Places the companion at (x, 64, 0) and adds it to the level so that ticks and event handlers
     * see it; the cleanup test relies on x alone to put companions near or far from the owner.
     */
    private static CompanionEntity companion(Level level, double x) {
        CompanionEntity companion = ModEntities.COMPANION.get().m_20615_(level);
        companion.m_6034_(x, 64, 0);
        level.m_7967_(companion);
        return companion;
    }

    @Test
    void companionHasItsGoalsDespawnsWithoutOwnerAndSavesItsData() {
        ServerLevel vault = TestHost.level(TestHost.VAULT);
        ServerPlayer owner = TestHost.player("Owner", vault);
        CompanionEntity companion = companion(vault, 0);
        // Pins both the goal classes and their order: float first, then follow owner, then look at
        // player, then random look.
        assertEquals(List.of(FloatGoal.class, CompanionFollowOwnerGoal.class, LookAtPlayerGoal.class, RandomLookAroundGoal.class),
                companion.f_21345_.m_25386_().stream().map(g -> g.m_26015_().getClass()).toList());
        // Priorities must run 0 to 3 in that order, so changing one in the entity breaks this
        // assertion.
        assertEquals(List.of(0, 1, 2, 3), companion.f_21345_.m_25386_().stream().map(WrappedGoal::m_26012_).toList());
        assertEquals(HurtByTargetGoal.class, companion.f_21346_.m_25386_().get(0).m_26015_().getClass());

        companion.setOwner(owner);
        companion.setScale(0.7F);
        companion.m_8119_();
        CompoundTag tag = new CompoundTag();
        companion.m_7380_(tag);
        CompanionEntity loaded = companion(vault, 0);
        loaded.m_7378_(tag);
        // The reloaded companion takes its skin from the owner's name and keeps the 0.7 scale, so
        // owner UUID, skin and scale all travel together through the saved tag.
        assertEquals(List.of(owner.m_142081_(), "Owner", 0.7F), List.of(loaded.getOwnerUUID(), loaded.getSkinTexture(), loaded.getCompanionScale()));
        // InVault is saved as true because the companion stands in the TestHost.VAULT level.
        assertTrue(tag.m_128471_("InVault"));

        // While the owner lives, 100 ticks leave m_146910_ false.
        for (int i = 0; i < 100; i++) companion.m_8119_();
        assertFalse(companion.m_146910_());
        owner.m_21153_(0);
        // After the owner's health is set to 0 the companion lasts exactly 100 more ticks, and
        // m_146910_ turns true on the 101st, so the countdown must pass 100 before it acts.
        for (int i = 0; i < 100; i++) companion.m_8119_();
        assertFalse(companion.m_146910_());
        companion.m_8119_();
        assertTrue(companion.m_146910_());
    }

    @Test
    void followGoalPathsToTheOwnerAndTeleportsWhenFar() {
        ServerLevel level = TestHost.level(TestHost.VAULT);
        ServerPlayer owner = TestHost.player("Leader", level);
        owner.m_6034_(0, 64, 0);
        Block stone = new Block();
        // A 9 by 9 stone floor at y 63 around the owner gives the teleport solid ground; every
        // landing spot the later assertions accept lies on it.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) level.m_7731_(new BlockPos(x, 63, z), stone.m_49966_(), 3);
        CompanionEntity companion = companion(level, 1);
        companion.setOwner(owner);
        CompanionFollowOwnerGoal goal = (CompanionFollowOwnerGoal) companion.f_21345_.m_25386_().get(1).m_26015_();
        // One block from the owner the goal does not start.
        assertFalse(goal.m_8036_());

        companion.m_6034_(6, 64, 0);
        // Six blocks away, with the owner moving 0.4 along x, m_8036_ now reports true.
        owner.m_20256_(new Vec3(0.4, 0, 0));
        assertTrue(goal.m_8036_());
        goal.m_8056_();
        goal.m_8037_();
        assertEquals(owner, companion.m_21573_().target());
        // The navigation speed for this case is pinned at 1.4.
        assertEquals(1.4, companion.m_21573_().speed(), 1e-9);

        companion.m_6034_(20, 64, 0);
        // Ticks stop once m_20280_ to the owner drops below 144, which is twelve blocks squared,
        // or after 500 ticks; starting 20 blocks away, the test expects the teleport to close that
        // gap.
        for (int i = 0; i < 500 && companion.m_20280_(owner) >= 144; i++) goal.m_8037_();
        BlockPos pos = companion.m_142538_();
        // The landing spot must be within 3 blocks of the owner on both axes at y 64, but outside
        // the 3 by 3 square around the owner, so it lies in a ring between 2 and 3 blocks out.
        assertTrue(Math.abs(pos.m_123341_()) <= 3 && Math.abs(pos.m_123343_()) <= 3 && pos.m_123342_() == 64, pos.toString());
        assertFalse(Math.abs(pos.m_123341_()) < 2 && Math.abs(pos.m_123343_()) < 2, pos.toString());
    }

    @Test
    void ownerDeathLogoutAndLeavingTheVaultDiscardTheirCompanions() {
        ServerLevel vault = TestHost.level(TestHost.VAULT);
        ServerPlayer owner = TestHost.player("Leaver", vault);
        CompanionEntity kept = companion(vault, 1);
        // Owned by another player, so none of the leaver's events may remove it.
        kept.setOwner(TestHost.player("Stayer", vault));
        // Spawned 500 blocks away to tell the cleanups that depend on distance apart from the
        // dimension-change cleanup.
        CompanionEntity far = companion(vault, 500);
        far.setOwner(owner);
        CompanionEntity died = companion(vault, 2);
        died.setOwner(owner);

        // Entering the vault from the overworld removes nothing.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(owner, Level.f_46428_, TestHost.VAULT));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(owner, DamageSource.f_19318_));
        CompanionEntity loggedOut = companion(vault, 3);
        loggedOut.setOwner(owner);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(owner));
        // Death and logout removed the companions standing near the owner but not the one at x
        // 500.
        assertEquals(List.of(true, true, false), List.of(died.m_146910_(), loggedOut.m_146910_(), far.m_146910_()));

        // Forge posts the change once the player stands in the new level.
        vault.removeEntity(owner);
        TestHost.level(Level.f_46428_).m_7967_(owner);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(owner, TestHost.VAULT, Level.f_46428_));
        // Leaving the vault removes the far companion that death and logout skipped, while the
        // other player's companion stays.
        assertTrue(far.m_146910_());
        assertFalse(kept.m_146910_());
    }

    @Test
    void packetsReachTheClientThroughTheChannel() {
        Minecraft mc = Minecraft.m_91087_();
        // The client level and local player are set by hand so that the packet handlers have a
        // world in which to find entities.
        mc.f_91073_ = new ClientLevel(TestHost.VAULT);
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "Local"));
        CompanionEntity owned = companion(mc.f_91073_, 0);
        CompanionEntity unowned = companion(mc.f_91073_, 0);

        NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new CompanionSyncPacket(owned.m_142049_(), mc.f_91074_.m_142081_(), "Skin", 0.75F));
        // Neither a null owner nor the UUID of some other player sets an owner on the client, yet
        // skin and scale are still applied, as the next assertions check.
        NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new CompanionSyncPacket(unowned.m_142049_(), null, "Plain", 0.25F));
        NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new CompanionSyncPacket(unowned.m_142049_(), UUID.randomUUID(), "Plain", 0.25F));
        assertEquals(List.of(mc.f_91074_.m_142081_(), "Skin", 0.75F), List.of(owned.getOwnerUUID(), owned.getSkinTexture(), owned.getCompanionScale()));
        assertNull(unowned.getOwnerUUID());
        assertEquals(List.of("Plain", 0.25F), List.of(unowned.getSkinTexture(), unowned.getCompanionScale()));

        // With no client level the packet changes nothing, and the earlier skin stays.
        mc.f_91073_ = null;
        NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new CompanionSyncPacket(owned.m_142049_(), null, "Gone", 1F));
        assertEquals("Skin", owned.getSkinTexture());

        // PrestigePacket puts level 3 and points 42 into ClientCache.
        NetworkHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new PrestigePacket(3, 42));
        assertEquals(List.of(3, 42), List.of(ClientCache.getPrestigeLevel(), ClientCache.getPrestigePoints()));
        // ClientCache is static, so resetting the level keeps GearTest's prestige checks starting
        // from zero.
        ClientCache.setPrestigeLevel(0);
    }

    @Test
    void rendererLooksUpSkinsScalesAndDrawsHeldItems() {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel(TestHost.VAULT);
        // With no local player, the renderer cannot fall back to one.
        mc.f_91074_ = null;
        CompanionRenderer renderer = (CompanionRenderer) EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(ModEntities.COMPANION.get());
        CompanionEntity companion = companion(mc.f_91073_, 0);
        // With no owner, the renderer returns the plain default skin.
        assertEquals(DefaultPlayerSkin.m_118626_(), renderer.m_5478_(companion));

        LocalPlayer owner = new LocalPlayer(mc.f_91073_, new GameProfile(new UUID(0, 1), "Skinned"));
        companion.setOwner(owner);
        // With an owner but no profile texture, the default skin chosen by the owner's UUID is
        // used.
        assertEquals(DefaultPlayerSkin.m_118627_(owner.m_142081_()), renderer.m_5478_(companion));
        // A profile skin becomes a texture location built from its URL path without the scheme,
        // and the result is cached: clearing the profile textures still returns it.
        mc.m_91109_().profileTextures.put(owner.m_142081_(), Map.of(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture("http://skins/abc")));
        assertEquals(new ResourceLocation("skins/abc"), renderer.m_5478_(companion));
        mc.m_91109_().profileTextures.clear();
        assertEquals(new ResourceLocation("skins/abc"), renderer.m_5478_(companion));
        // A datapack sync leaves the cache alone, but AddReloadListenerEvent clears it, and the
        // lookup drops back to the UUID default.
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(null));
        assertEquals(new ResourceLocation("skins/abc"), renderer.m_5478_(companion));
        MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent());
        assertEquals(DefaultPlayerSkin.m_118627_(owner.m_142081_()), renderer.m_5478_(companion));

        // With the owner in the client level and a new profile texture, the new skin is found
        // after the cache was cleared.
        mc.f_91073_.m_7967_(owner);
        mc.m_91109_().profileTextures.put(owner.m_142081_(), Map.of(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture("http://skins/own")));
        assertEquals(new ResourceLocation("skins/own"), renderer.m_5478_(companion));
        mc.m_91109_().profileTextures.clear();
        // Logging in also clears the cached skin.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent());
        assertEquals(DefaultPlayerSkin.m_118627_(owner.m_142081_()), renderer.m_5478_(companion));

        companion.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(TestHost.item("minecraft:iron_sword")));
        // m_21559_(true) is set before rendering; the log then shows the left arm and the
        // left-hand item transform.
        companion.m_21559_(true);
        PoseStack pose = new PoseStack();
        renderer.m_7392_(companion, 0, 0, pose, null, 0);
        // No scale was set on this companion, and the first pose operation is a uniform 0.5 scale.
        assertEquals("scale 0.5 0.5 0.5", pose.log.get(0));
        assertTrue(pose.log.containsAll(List.of("arm LEFT slim", "item minecraft:iron_sword THIRD_PERSON_LEFT_HAND " + OverlayTexture.f_118083_)), pose.log.toString());
        // Depth 0 means every push on the pose stack was matched by a pop.
        assertEquals(0, pose.depth());
    }
}
