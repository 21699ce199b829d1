/*
 * Exposes AbstractDialog's private learnButton and regretButton fields as Mixin accessor getters,
 * read by casting a dialog to this interface.
 */
package com.valravia.vaultersparadise.mixin.misc;

import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;

import net.minecraft.client.gui.components.Button;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractDialog.class)
public interface AbstractDialogAccessor {

    @Accessor("learnButton")
    Button getLearnButton();

    @Accessor("regretButton")
    Button getRegretButton();
}
