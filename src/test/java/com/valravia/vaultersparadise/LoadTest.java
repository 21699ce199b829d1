/*
 * Starts the server through TestHost and checks that loading registers everything the mod
 * contributes. This covers item stack limits and the creative tab, the companion entity's size and
 * health attribute, the network protocol and packet ids, the speedrun crystal objective, the
 * manual configs and the number of applied mixins. The static block runs once when the class
 * loads, before the test, because every assertion reads registries and maps that loading fills.
 */
package com.valravia.vaultersparadise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.valravia.vaultersparadise.data.ExpertiseConfigLoader;
import com.valravia.vaultersparadise.init.ModEntities;
import com.valravia.vaultersparadise.init.ModItems;
import com.valravia.vaultersparadise.network.NetworkHandler;
import com.valravia.vaultersparadise.objectives.SpeedrunCrystalObjective;

import iskallia.vault.item.crystal.CrystalData;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Host;
import standin.MixinAgent;
import xyz.iwolfking.vhapi.api.util.VHAPIProcesserUtils;

class LoadTest {
    static {
        TestHost.server();
    }

    @Test
    void loadingRegistersItemsEntityPacketsObjectiveConfigsAndMixins() {
        Item token = ForgeRegistries.ITEMS.getValue(new ResourceLocation("vaultersparadise:vault_token"));
        Item egg = ForgeRegistries.ITEMS.getValue(new ResourceLocation("vaultersparadise:mysterious_mob_egg"));
        Item charm = ForgeRegistries.ITEMS.getValue(new ResourceLocation("vaultersparadise:companion_charm"));
        // The token stacks to 16, the egg to 64 and the charm to 1; the charm's fourth value must
        // also be 1.
        assertEquals(List.of(16, 64, 1, 1), List.of(token.m_41459_(), egg.m_41459_(), charm.m_41459_(), charm.m_41462_()));
        assertEquals(ModItems.VAULTERSPARADISE_TAB, charm.m_41471_());
        // The tab's icon stack holds the vault token.
        assertEquals(token, ModItems.VAULTERSPARADISE_TAB.m_40787_().m_41720_());

        var companion = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("vaultersparadise:companion"));
        assertEquals(List.of(0.6F, 1.8F), List.of(companion.m_20678_(), companion.m_20679_()));
        // The companion's registered attribute map yields 20.0 for the attribute checked.
        assertEquals(20.0, Host.ATTRIBUTES.get(ModEntities.COMPANION.get()).m_22245_(Attributes.f_22276_));

        assertEquals("1.4", NetworkHandler.CHANNEL.protocol());
        // Packet ids follow registration order, so registering in a different order changes the
        // ids both sides use.
        assertEquals(List.of("0 PrestigePacket", "1 CompanionSyncPacket"), NetworkHandler.CHANNEL.codecs().stream()
                .map(c -> c.id() + " " + c.type().getSimpleName()).toList());

        assertInstanceOf(SpeedrunCrystalObjective.class, CrystalData.OBJECTIVE.create("brb_speedrun"));
        // Compared as a list, so the test also fixes the key set's iteration order.
        assertEquals(List.of("vaultersparadise:expertise/expertises/vp_expertises", "vaultersparadise:expertise/expertise_gui/vp_expertise_gui",
                "vaultersparadise:skill/descriptions/vpskill_descriptions"), VHAPIProcesserUtils.MANUAL_CONFIGS.keySet().stream().map(Object::toString).toList());
        // The loaded expertise config requires prestige 3 for tier index 2 of Vault_Experienced.
        assertEquals(3, ExpertiseConfigLoader.getMinimumPrestige("Vault_Experienced", 2));
        // On failure, the assertion message lists the mixins that did apply.
        assertEquals(13, MixinAgent.applied().size(), MixinAgent.applied().toString());
    }
}
