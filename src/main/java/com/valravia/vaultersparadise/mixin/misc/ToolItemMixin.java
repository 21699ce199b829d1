/*
 * Lets any tool pass its use check when the cached prestige level is above zero. The injection
 * runs at the end of canUse, after the original result is computed, and logs on every call. It
 * overrides that result with true only for a positive prestige level; otherwise the original
 * answer is kept.
 */
package com.valravia.vaultersparadise.mixin.misc;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.data.ClientCache;

import iskallia.vault.item.tool.ToolItem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ToolItem.class)
public class ToolItemMixin {

    @Inject(
        method = "canUse",
        at = @At("TAIL"),
        cancellable = true,
        remap = false
    )
    private static void overrideCanUse(ItemStack stack, Entity entity, CallbackInfoReturnable<Boolean> cir) {
        VaultersParadise.LOGGER.info("ToolItem canUse");
        if (ClientCache.getPrestigeLevel() > 0) {
            VaultersParadise.LOGGER.info("Prestige level: " + ClientCache.getPrestigeLevel());
            cir.cancel();  
            cir.setReturnValue(true);
        }
    }
}
