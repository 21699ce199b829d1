/*
 * Filters the enchanter selector's entries after getEntries returns, dropping each entry whose
 * enchantment m_44704_() string contains "money" in any letter case.
 */
package com.valravia.vaultersparadise.mixin.screens;

import iskallia.vault.util.EnchantmentEntry;

import java.util.List;
import java.util.Locale;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "iskallia.vault.client.gui.framework.element.EnchanterEnchantSelectorElement$EnchanterEnchantSelectorModel")
public abstract class MixinEnchanterEnchantSelectorModel {
    /**
     * @param cir input is the enchantments that can be applied. This method just removes money enchants
     */
    @Inject(method = "getEntries", at = @At("RETURN"), cancellable = true, remap = false)
    private void filterMoneyEnchantments(CallbackInfoReturnable<List<EnchantmentEntry>> cir){
        List<EnchantmentEntry> out = cir.getReturnValue();
        // The string is lower-cased with Locale.ROOT first, so "Money" and "MONEY" are removed
        // too. removeIf edits the returned list in place, and that same list is passed back.
        out.removeIf(enchantmentEntry -> enchantmentEntry.getEnchantment().m_44704_().toLowerCase(Locale.ROOT).contains("money"));
        cir.setReturnValue(out);
    }
}
