/*
 * Adds an owner line to the vault crystal's tooltip after the item's own lines are written. The
 * name comes from the crystalowner string tag, and Unknown is shown when there is no tag or no
 * such key. The line is white label text followed by the name in yellow.
 */
package com.valravia.vaultersparadise.mixin.misc;

import iskallia.vault.init.ModItems;
import iskallia.vault.item.crystal.VaultCrystalItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VaultCrystalItem.class)
public class MixinVaultCrystalItem {
    
    @Inject(method = "appendHoverText", at = @At("RETURN"))
    private void addOwnerToTooltip(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn, CallbackInfo ci) {
        // Insert the owner line right after the first tooltip line
        if (stack.m_41720_() == ModItems.VAULT_CRYSTAL) {
            // Index 1 needs at least one line already present; on an empty tooltip List.add throws
            // IndexOutOfBoundsException.
            int insertIndex = 1;
            String owner = "Unknown";
            if (stack.m_41782_() && stack.m_41783_().m_128441_("crystalowner")) {
                owner = stack.m_41783_().m_128461_("crystalowner");
            }
            tooltip.add(insertIndex, new TextComponent("Owner: ").m_130940_(ChatFormatting.WHITE)
                .m_7220_(new TextComponent(owner).m_130940_(ChatFormatting.YELLOW)));
        }
    }
}
