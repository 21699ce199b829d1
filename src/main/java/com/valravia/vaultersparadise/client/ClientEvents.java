/*
 * Clears the companion renderer's skin cache on the client whenever reload listeners are gathered,
 * the local player logs in, or datapacks are synced, so cached skins do not carry over past those
 * points.
 */
package com.valravia.vaultersparadise.client;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.client.render.CompanionRenderer;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VaultersParadise.MODID, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onResourceReload(AddReloadListenerEvent event) {
        CompanionRenderer.clearSkinCache();
    }

    @SubscribeEvent
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggedInEvent event) {
        CompanionRenderer.clearSkinCache();
    }

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // Clearing is skipped while f_91074_ on the client instance is null.
        if (Minecraft.m_91087_().f_91074_ != null) {
            CompanionRenderer.clearSkinCache();
        }
    }
}
