/*
 * Replaces the flat vault XP food's grantExp: it sums one random draw per eaten count between the
 * min and max suppliers, logs the total, adds it to the player's vault stats and cancels the
 * original body.
 */
package com.valravia.vaultersparadise.mixin.misc;

import com.valravia.vaultersparadise.VaultersParadise;

import iskallia.vault.item.VaultXPFoodItem;
import iskallia.vault.util.MathUtilities;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VaultXPFoodItem.Flat.class, remap = false)
public class MixinVaultFoodItem {
    @Shadow private final Supplier<Integer> min;
    @Shadow private final Supplier<Integer> max;

    public MixinVaultFoodItem(Supplier<Integer> min, Supplier<Integer> max) {
        this.min = min;
        this.max = max;
    }

    @Inject(method = "grantExp", at = @At("HEAD"), remap = false, cancellable = true)
    public void changeXP(ServerPlayer sPlayer, int count, CallbackInfo ci) {
        PlayerVaultStatsData statsData = PlayerVaultStatsData.get(sPlayer.m_183503_()); 
        int exp = 0;

        // Both suppliers are read again on each draw; a count of zero or less leaves exp at 0,
        // which is still passed on.
        for (int i = 0; i < count; i++) {
            exp += MathUtilities.getRandomInt(min.get(), max.get());
        }

        VaultersParadise.LOGGER.info("ADDING XP: {}", exp);

        // Calls the stats object's addVaultExp directly rather than
        // PlayerVaultStatsData.addVaultExp, where the wisdom injection sits.
        statsData.getVaultStats(sPlayer).addVaultExp(sPlayer.m_20194_(), exp);
        ci.cancel();
    }
}
