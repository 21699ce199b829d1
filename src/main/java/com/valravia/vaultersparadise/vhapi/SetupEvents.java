/*
 * Loads JSON config files bundled in the mod's classpath and registers each with VHAPI's manual
 * config loader under a mod-namespaced id. addManualConfigs passes three fixed resource paths to
 * registerManualConfigFile, which opens each one and hands the stream on.
 */
package com.valravia.vaultersparadise.vhapi;

import com.valravia.vaultersparadise.VaultersParadise;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;

import xyz.iwolfking.vhapi.api.util.VHAPIProcesserUtils;
import xyz.iwolfking.vhapi.api.util.vhapi.VHAPILoggerUtils;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SetupEvents {

    public static void addManualConfigs() {
        VHAPILoggerUtils.info("Registering manual configs!");

        //Registering Individual Expertises Template
        registerManualConfigFile("/vhapi-configs/vp_expertises.json", VaultersParadise.id("expertise/expertises/vp_expertises"));
        registerManualConfigFile("/vhapi-configs/vp_expertises_gui.json", VaultersParadise.id("expertise/expertise_gui/vp_expertise_gui"));
        registerManualConfigFile("/vhapi-configs/expertise_descriptions.json", VaultersParadise.id("skill/descriptions/vpskill_descriptions"));
    }


    public static void registerManualConfigFile(String filePath, ResourceLocation vhapiRegistryId) {
        try {
            // The leading slash makes the path resolve from the classpath root, not from this
            // class's package.
            try (InputStream stream = VaultersParadise.class.getResourceAsStream(filePath)) {
                // getResourceAsStream returns null instead of throwing when the file is absent.
                if (stream == null) {
                    throw new IOException("Missing resource: " + filePath);
                }
                // The stream is closed right after this call returns.
                VHAPIProcesserUtils.addManualConfigFile(stream, vhapiRegistryId);
            }
        } catch (IOException e) {
            // Rethrowing unchecked stops addManualConfigs, so any files after the failing one are
            // not registered.
            throw new RuntimeException(e);
        }

    }

}
