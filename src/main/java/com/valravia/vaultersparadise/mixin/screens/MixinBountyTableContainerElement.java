/*
 * Replaces the bounty table's reroll button tooltip with one whose lines are rebuilt from the
 * current selection each time it is asked for. The injection cancels the original method at its
 * start and returns its own tooltip, so the original tooltip code never runs. The lines come from
 * the shadowed bounty element (the selected bounty and its status) and the container (the pearl
 * slot and the vault level).
 */
package com.valravia.vaultersparadise.mixin.screens;

import iskallia.vault.bounty.Bounty;
import iskallia.vault.client.gui.framework.render.Tooltips;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderFunction;
import iskallia.vault.client.gui.screen.bounty.element.BountyElement;
import iskallia.vault.client.gui.screen.bounty.element.BountyTableContainerElement;
import iskallia.vault.container.BountyContainer;
import iskallia.vault.init.ModConfigs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BountyTableContainerElement.class)
public class MixinBountyTableContainerElement {
    /**
     * Supplies the selected bounty and its status, both read inside the tooltip supplier.
     */
    @Shadow BountyElement bountyElement;
    /**
     * Supplies the pearl slot and the vault level used to work out the reroll cost.
     */
    @Shadow private BountyContainer container;

    @Inject(method = "createRerollButtonTooltip", at = @At("HEAD"), cancellable = true, remap = false)
    private void createRerollButtonTooltipNew(CallbackInfoReturnable<ITooltipRenderFunction> cir) {
        // Cancelling here and setting the return value below means the caller only ever receives
        // the custom tooltip.
        cir.cancel();
        // The supplier runs each time the tooltip lines are requested, not once, so changing the
        // selection or the pearl stack updates the text.
        ITooltipRenderFunction customTooltip = Tooltips.multi(() -> {
            Bounty bounty = this.bountyElement.getSelectedBounty();
            if (bounty == null) {
                return List.of(new TextComponent("Select a bounty to see the cost of reroll"));
            } else if (this.bountyElement.getStatus() != BountyElement.Status.AVAILABLE) {
                return List.of(new TextComponent("Only \"Available\" bounties can be rerolled."));
            } else if (Screen.m_96638_()) {
                // No lines are returned while Screen.m_96638_() is true.
                return Collections.emptyList();
            } else {
                List<Component> tooltips = new ArrayList<>();
                ItemStack pearl = this.container.getBountyPearlSlot().m_7993_();
                int amount = pearl.m_41613_();
                // The cost is looked up in the bounty config by the container's vault level.
                int cost = ModConfigs.BOUNTY_CONFIG.getCost(this.container.getVaultLevel());

                // The label is red only when cost exceeds amount: cost 3 with amount 2 gives red,
                // while cost 2 with amount 2 gives green.
                tooltips.add(new TextComponent("Reroll")
                        .m_130940_(cost > amount ? ChatFormatting.RED : ChatFormatting.GREEN));

                return tooltips;
            }
        });
        cir.setReturnValue(customTooltip);
    }
}
