/*
 * Exercises the skills the mod adds. ExpertiseConfigLoader reads prestige gates from config, and
 * SkillDialog enforces them against the prestige level held in ClientCache. The Sonic Boom ability
 * is cast against nearby entities and round-tripped through bits, NBT and JSON. Three expertises
 * are round-tripped through the same three formats and must reject input missing their field.
 * skill builds a skill from a JSON snippet on a fresh instance. Loader state and the cached
 * prestige are static, so the prestige test sets the level back to 0 at its end.
 */
package com.valravia.vaultersparadise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valravia.vaultersparadise.abilities.SonicBoomAbility;
import com.valravia.vaultersparadise.data.ClientCache;
import com.valravia.vaultersparadise.data.ExpertiseConfigLoader;
import com.valravia.vaultersparadise.entity.CompanionEntity;
import com.valravia.vaultersparadise.expertise.PurifierExpertise;
import com.valravia.vaultersparadise.expertise.ToolsExpertise;
import com.valravia.vaultersparadise.expertise.VaultExperiencedExpertise;
import com.valravia.vaultersparadise.init.ModEntities;
import com.valravia.vaultersparadise.mixin.misc.AbstractDialogAccessor;

import iskallia.vault.client.gui.screen.player.SkillsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.SkillDialog;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.init.ModAbilityLabelBindings;
import iskallia.vault.init.ModEffects;
import iskallia.vault.skill.ability.component.IAbilityLabelBinding;
import iskallia.vault.skill.ability.effect.spi.core.InstantManaAbility;
import iskallia.vault.skill.base.LearnableSkill;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;
import iskallia.vault.world.data.PlayerExpertisesData;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 10, 14 and 15: prestige-gated skills, the Sonic Boom ability and the mod's expertises. */
class SkillsTest {
    static <T extends LearnableSkill> T skill(Supplier<T> factory, String json) {
        T skill = factory.get();
        skill.readJson(JsonParser.parseString(json).getAsJsonObject());
        return skill;
    }

    /** Learns the skill for the player, as the expertise screen does, so its bonus applies. */
    static <T extends LearnableSkill> T learn(ServerPlayer player, T skill) {
        PlayerExpertisesData.get(player.m_183503_()).getExpertises(player).skills.add(skill);
        skill.learn(SkillContext.of(player));
        return skill;
    }

    @Test
    void prestigeRequirementsGateTheLearnButtonAndAreDescribed(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("expertises.json");
        // Tier index 1 of Gated needs prestige 2; tier 0 has no key and reads as 0.
        Files.writeString(file, "{\"tree\":{\"skills\":[{\"id\":\"Gated\",\"tiers\":[{},{\"minimumPrestige\":2}]}]}}");
        ExpertiseConfigLoader.load(file);
        // Gated still answers after Free is loaded, so a second load adds entries instead of
        // replacing them.
        ExpertiseConfigLoader.load(new ByteArrayInputStream("{\"tree\":{\"skills\":[{\"id\":\"Free\",\"tiers\":[{}]}]}}".getBytes()));
        assertEquals(List.of(0, 2, 0), List.of(ExpertiseConfigLoader.getMinimumPrestige("Gated", 0),
                ExpertiseConfigLoader.getMinimumPrestige("Gated", 1), ExpertiseConfigLoader.getMinimumPrestige("Free", 0)));

        ClientCache.setPrestigeLevel(0);
        TieredSkill gated = new TieredSkill("Gated", List.of(skill(ToolsExpertise::new, "{\"toolsLevel\":1}"), skill(ToolsExpertise::new, "{\"toolsLevel\":2}")));
        SkillDialog<SkillTree, SkillsElementContainerScreen> dialog = new SkillDialog<>(new SkillTree(), new SkillsElementContainerScreen());
        dialog.setSkillGroup(gated);
        // With nothing learned, tier 0 has no requirement and learn is enabled. After one tier,
        // the next needs prestige 2, so prestige 0 disables learn and prestige 2 enables it.
        assertTrue(((AbstractDialogAccessor) dialog).getLearnButton().f_93623_);
        gated.learn(SkillContext.ofClient());
        dialog.update();
        assertFalse(((AbstractDialogAccessor) dialog).getLearnButton().f_93623_);
        ClientCache.setPrestigeLevel(2);
        dialog.update();
        assertTrue(((AbstractDialogAccessor) dialog).getLearnButton().f_93623_);

        ClientCache.setPrestigeLevel(1);
        var description = dialog.getAdditionalDescription(gated);
        // The arrow runs from the learned tier's requirement (0) to the next tier's (2). Prestige
        // 1 is below 2, so the target part is dark red 0x7E0000 while the first part stays white.
        assertEquals("Tier 1 of 2\nPrestige Requirement: 0 \u25b6 2", description.getString());
        var requirement = description.m_7360_().get(1).m_7360_();
        assertEquals(0x7E0000, requirement.get(2).m_7383_().m_131135_().m_131265_());
        assertEquals(0xFFFFFF, requirement.get(0).m_7383_().m_131135_().m_131265_());
        assertEquals("Tier 0 of 1\nNo Prestige Requirement", dialog.getAdditionalDescription(new TieredSkill("Free", List.of(new ToolsExpertise()))).getString());
        // Restores the static prestige so later tests start from 0.
        ClientCache.setPrestigeLevel(0);
    }

    @Test
    void sonicBoomPushesAndChillsOthersAndStartsItsCooldown() {
        ServerLevel level = TestHost.level(Level.f_46428_);
        ServerPlayer caster = TestHost.player("Caster", level);
        CompanionEntity near = ModEntities.COMPANION.get().m_20615_(level);
        near.m_6034_(3, 0, 0);
        level.m_7967_(near);
        CompanionEntity far = ModEntities.COMPANION.get().m_20615_(level);
        far.m_6034_(20, 0, 0);
        level.m_7967_(far);
        // As traced by the round-trip test, argument 1 is the unlock level, 4 the cooldown, 6 the
        // radius, 7 the knockback, 8 the slow duration and 9 the slow amplifier.
        SonicBoomAbility boom = new SonicBoomAbility(0, 1, 1, 100, 5, 6, 2, 40, 1);

        // Cast from a companion instead of a player, it fails and starts no cooldown.
        assertFalse(boom.cast(SkillContext.of(near)).success());
        assertEquals(0, boom.getActiveCooldown());
        // The caster is at the origin; near, 3 blocks away inside radius 6, is affected, while far
        // at 20 blocks and the caster itself stay still.
        assertTrue(boom.cast(SkillContext.of(caster)).success());
        assertEquals(100, boom.getActiveCooldown());
        // Near is pushed straight away along x with knockback 2 plus 0.2 upward.
        assertEquals(List.of(2.0, 0.2, 0.0), List.of(near.m_20184_().f_82479_, near.m_20184_().f_82480_, near.m_20184_().f_82481_));
        assertEquals(List.of(40, 1), List.of(near.m_21124_(ModEffects.CHILLED).m_19557_(), near.m_21124_(ModEffects.CHILLED).m_19564_()));
        assertEquals(0.0, far.m_20184_().m_82553_());
        assertEquals(0.0, caster.m_20184_().m_82553_());
        // One cast gives 20 explosion and 50 cloud particles and a single sound at volume 2.0,
        // pitch 0.5.
        assertEquals(List.of("explosion x20", "cloud x50"), level.particles);
        assertEquals(List.of("the_vault:nova_speed PLAYERS 2.0 0.5"), level.sounds);

        // Binding classes are compared as a list, so their registration order is checked too.
        assertEquals(List.of(InstantManaAbility.class, SonicBoomAbility.class), List.copyOf(ModAbilityLabelBindings.BINDINGS.keySet()));
        assertEquals(Set.of("radius", "knockbackStrength", "slowDuration", "slowAmplifier"), ModAbilityLabelBindings.BINDINGS.get(SonicBoomAbility.class).keySet());
        @SuppressWarnings("unchecked")
        IAbilityLabelBinding<SonicBoomAbility> radius = (IAbilityLabelBinding<SonicBoomAbility>) ModAbilityLabelBindings.BINDINGS.get(SonicBoomAbility.class).get("radius");
        // Radius 6 is rendered as the float string 6.0.
        assertEquals("6.0", radius.get(boom));
    }

    @Test
    void sonicBoomRoundTripsAfterTheBaseFieldsAndZeroesMissingKeys() {
        SonicBoomAbility boom = new SonicBoomAbility(3, 1, 2, 100, 5, 6.5F, 2, 40, 300);
        boom.setId("Sonic_Boom");
        BitBuffer bits = new BitBuffer();
        // Writes the base skill fields before Sonic Boom's own fields, and readBits must consume
        // them in the same order.
        boom.writeBits(bits);
        SonicBoomAbility fromBits = new SonicBoomAbility();
        fromBits.readBits(bits);
        SonicBoomAbility fromNbt = new SonicBoomAbility();
        fromNbt.readNbt(boom.writeNbt().orElseThrow());
        SonicBoomAbility fromJson = new SonicBoomAbility();
        fromJson.readJson(boom.writeJson().orElseThrow());
        for (SonicBoomAbility read : List.of(fromBits, fromNbt, fromJson)) {
            assertEquals(List.of("Sonic_Boom", 3, 100, 6.5F, 2F, 40, 300), List.of(read.getId(), read.getUnlockLevel(), read.getCooldownTicks(),
                    read.getRadius(), read.getKnockbackStrength(), read.getSlowDuration(), read.getSlowAmplifier()));
        }
        CompoundTag nbt = boom.writeNbt().orElseThrow();
        // Reusing fromNbt shows that a missing radius resets to 0 instead of keeping the earlier
        // 6.5, while slowDuration keeps 40; JSON without slowDuration likewise gives 0 and keeps
        // radius 6.5.
        nbt.m_128473_("radius");
        fromNbt.readNbt(nbt);
        JsonObject json = boom.writeJson().orElseThrow();
        json.remove("slowDuration");
        fromJson.readJson(json);
        assertEquals(List.of(0F, 40, 6.5F, 0), List.of(fromNbt.getRadius(), fromNbt.getSlowDuration(), fromJson.getRadius(), fromJson.getSlowDuration()));
    }

    @Test
    void expertisesRoundTripTheirFieldAndRefuseAMissingOne() {
        // Each expertise factory is paired with the name of its one extra field.
        Map<Supplier<? extends LearnableSkill>, String> fields = Map.of(ToolsExpertise::new, "toolsLevel",
                PurifierExpertise::new, "negativeModifierRemovalChance", VaultExperiencedExpertise::new, "increasedExpPercentage");
        fields.forEach((factory, field) -> {
            LearnableSkill skill = skill(factory, "{\"id\":\"X\",\"unlockLevel\":7,\"" + field + "\":3}");
            BitBuffer bits = new BitBuffer();
            skill.writeBits(bits);
            LearnableSkill fromBits = factory.get();
            fromBits.readBits(bits);
            LearnableSkill fromNbt = factory.get();
            fromNbt.readNbt(skill.writeNbt().orElseThrow());
            LearnableSkill fromJson = factory.get();
            fromJson.readJson(skill.writeJson().orElseThrow());
            for (LearnableSkill read : List.of(fromBits, fromNbt, fromJson)) {
                // The field is read back as a double, so the check works whichever numeric type
                // the expertise stores.
                assertEquals(List.of("X", 7, 3.0), List.of(read.getId(), read.getUnlockLevel(), read.writeJson().orElseThrow().get(field).getAsDouble()), field);
            }
            CompoundTag nbt = skill.writeNbt().orElseThrow();
            nbt.m_128473_(field);
            JsonObject json = skill.writeJson().orElseThrow();
            json.remove(field);
            BitBuffer baseOnly = new BitBuffer();
            // The buffer holds only a plain skill's base fields, so reading an expertise from it
            // runs past the end.
            skill(() -> new LearnableSkill() { }, "{\"id\":\"X\"}").writeBits(baseOnly);
            // Unlike Sonic Boom, an expertise does not default a missing field to 0: NBT and JSON
            // reads throw NoSuchElementException.
            assertThrows(NoSuchElementException.class, () -> factory.get().readNbt(nbt), field);
            assertThrows(NoSuchElementException.class, () -> factory.get().readJson(json), field);
            assertThrows(IndexOutOfBoundsException.class, () -> factory.get().readBits(baseOnly), field);
        });
    }
}
