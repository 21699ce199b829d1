package com.valravia.vaultersparadise.mixin.screens;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.data.ClientCache;
import com.valravia.vaultersparadise.data.ExpertiseConfigLoader;

import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.SkillDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.skill.base.TieredSkill;

import java.lang.reflect.Field;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SkillDialog.class)
public abstract class SkillDialogMixin<T, S> {
    @Shadow(remap = false)
    protected TieredSkill skillGroup;

    /**
     * Runs after the original update has set the learn button. It can only switch an enabled
     * button off, never enable it.
     */
    @Inject(method="update", at = @At("TAIL"), remap = false)
    private void onUpdate(CallbackInfo ci) {
        try {
            // Get the learnButton field
            Field learnButtonField = AbstractDialog.class.getDeclaredField("learnButton");
            learnButtonField.setAccessible(true);

            // Get the AbstractDialog instance
            AbstractDialog<?> dialog = (AbstractDialog<?>) (Object) this;

            // Get the learnButton
            Button learnButton = (Button) learnButtonField.get(dialog);

            // Null-check for the learnButton
            if (learnButton == null) {
                return;
            }

            // Apply custom logic only if the button is enabled
            if (learnButton.f_93623_) {
                String id = this.skillGroup.getId();
                int tier = this.skillGroup.getUnmodifiedTier();
                // Keyed by the current unmodified tier, the same key the description uses (lvl -
                // 1) for the tier learnt next.
                int prestigeLevelRequired = ExpertiseConfigLoader.getMinimumPrestige(id, tier);

                // Calculate button enabled logic
                learnButton.f_93623_ = ClientCache.getPrestigeLevel() >= prestigeLevelRequired;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            VaultersParadise.LOGGER.error("Error accessing learnButton field", e);
        }
    }

    @Inject(method = "getAdditionalDescription", at = @At("RETURN"), cancellable = true, remap = false)
    private void addPrestigeRequirement(TieredSkill skillGroup, CallbackInfoReturnable<Component> cir) {
        Component originalDescription = cir.getReturnValue();

        // Define the arrow and styling
        String arrow = "\u25b6"; // Unicode for the arrow
        MutableComponent prestigeArrowText = new TextComponent(" " + arrow + " ")
                .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0x484847))); // Arrow styled with color

        TextComponent component = new TextComponent("\nPrestige Requirement: ");

        // Determine if we should display a requirement relevant to the tier
        boolean displayRequirements = false;
        String skillId = skillGroup.getId();

        // Iterate through tiers to construct the requirement
        for (int lvl = 1; lvl <= skillGroup.getMaxLearnableTier(); lvl++) {
            if (lvl > 1) { // Skip arrow for the first element
                component.m_7220_(prestigeArrowText);
            }

            int prestigeLevelRequired = ExpertiseConfigLoader.getMinimumPrestige(skillId, lvl - 1);

            // Create a TextComponent for the prestige level requirement
            TextComponent presReqPart = new TextComponent(String.valueOf(prestigeLevelRequired));

            if (ClientCache.getPrestigeLevel() < prestigeLevelRequired) {
                presReqPart.m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0x7E0000))); // Set color to dark red
            } else {
                presReqPart.m_130940_(ChatFormatting.WHITE);
            }

            component.m_7220_(presReqPart);

            // Check if there's a prestige level required for this tier
            if (prestigeLevelRequired > 0) {
                displayRequirements = true; // Set flag to true if a requirement is found
            }
        }

        // If no tier has a requirement, display "No Prestige Requirement"
        TextComponent noPresReq = new TextComponent("\nNo Prestige Requirement");

        // Construct the final description
        MutableComponent updatedDescription = new TextComponent("").m_7220_(originalDescription);
        if (displayRequirements) {
            updatedDescription.m_7220_(component);
        } else {
            updatedDescription.m_7220_(noPresReq);
        }

        // Return the updated description
        cir.setReturnValue(updatedDescription);
    }
}
