/*
 * Handles client-only setup on the mod bus: it binds the companion entity type to its renderer,
 * and during layer-definition registration it only logs without registering any layer.
 */
package com.valravia.vaultersparadise.client;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.client.render.CompanionRenderer;
import com.valravia.vaultersparadise.init.ModEntities;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(
        modid = VaultersParadise.MODID,
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class ClientRegistry {

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Binding is deferred with enqueueWork so it runs on the main thread instead of during
        // parallel mod setup; ModEntities.COMPANION must already resolve through get() at that
        // point.
        event.enqueueWork(() -> {
            VaultersParadise.LOGGER.info("Registering CompanionRenderer");
            EntityRenderers.m_174036_(ModEntities.COMPANION.get(), CompanionRenderer::new);

        });
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        VaultersParadise.LOGGER.info("Registering Entity Layer Definitions");
    }
}
