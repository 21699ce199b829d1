/*
 * Defines the mod's creative-mode tab. Its overridden method builds a fresh vault-token stack on
 * each call, resolved through the deferred item register.
 */
package com.valravia.vaultersparadise.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ModCreativeTab extends CreativeModeTab {
    public ModCreativeTab(String label) {
        super(label);
    }

    @Override @NotNull
    public ItemStack m_6976_() {
        return new ItemStack(ModItems.VAULT_TOKEN.get());
    }
}
