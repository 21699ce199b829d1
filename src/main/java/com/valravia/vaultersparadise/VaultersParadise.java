/*
 * Wires the mod into Forge at load. The constructor hooks a VHAPI processor-end listener on the
 * game event bus, registers the item and entity type registries plus a common-setup listener on
 * the mod event bus, and adds the god-status overlay on the client dist. Common setup then
 * registers network packets, loads expertise data from two config files and one bundled resource,
 * and registers the speedrun crystal objective.
 */
package com.valravia.vaultersparadise;

import com.valravia.vaultersparadise.client.GodStatusOverlay;
import com.valravia.vaultersparadise.data.ExpertiseConfigLoader;
import com.valravia.vaultersparadise.init.ModEntities;
import com.valravia.vaultersparadise.init.ModItems;
import com.valravia.vaultersparadise.network.NetworkHandler;
import com.valravia.vaultersparadise.objectives.SpeedrunCrystalObjective;
import com.valravia.vaultersparadise.vhapi.SetupEvents;
import com.mojang.logging.LogUtils;

import iskallia.vault.item.crystal.CrystalData;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

import xyz.iwolfking.vhapi.api.events.VHAPIProcessorsEvent;

@Mod("vaultersparadise")
public class VaultersParadise {
    public static final Logger LOGGER = LogUtils.getLogger();
    public static final String MODID = "vaultersparadise";

    public VaultersParadise() {
        LOGGER.info("VaultersParadise started ROBIN");

        // Listeners here go on the game event bus, while the registries and the setup listener
        // below go on the mod event bus taken from the loading context.
        MinecraftForge.EVENT_BUS.addListener(this::onVHAPIProcessorEnd);

        MinecraftForge.EVENT_BUS.register(this);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        modEventBus.addListener(this::setup);

        ModEntities.ENTITY_TYPES.register(modEventBus);

        // Registrera overlay
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The overlay is client rendering code, so it is only constructed and registered when
            // running on the client dist.
            MinecraftForge.EVENT_BUS.register(new GodStatusOverlay());
        }
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("Registering packets");
        NetworkHandler.registerPackets();

        // Ladda normal expertiser
        Path configPath = Paths.get("config/the_vault/expertises.json");
        Path talentsPath = Paths.get("config/the_vault/talents.json");
        // Both paths are relative to the game's working directory and go through the same loader,
        // followed by the bundled classpath resource.
        ExpertiseConfigLoader.load(configPath);
        ExpertiseConfigLoader.load(talentsPath);

        ExpertiseConfigLoader.loadEmbeddedConfig("/vhapi-configs/vp_expertises.json");

        // Registers the speedrun objective under the key brb_speedrun, with its class and a
        // no-argument factory.
        CrystalData.OBJECTIVE.register("brb_speedrun",
                SpeedrunCrystalObjective.class,
                SpeedrunCrystalObjective::new);
    }



    /**
     * Builds a location in this mod's namespace, e.g. id("companion") yields
     * vaultersparadise:companion.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }

    /**
     * Adds the manual configs only once VHAPI reports that its processors have finished.
     */
    private void onVHAPIProcessorEnd(VHAPIProcessorsEvent.End event) {
        SetupEvents.addManualConfigs();
    }


}
