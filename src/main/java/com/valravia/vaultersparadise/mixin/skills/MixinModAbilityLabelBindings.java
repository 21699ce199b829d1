/*
 * Adds four tooltip label bindings for SonicBoomAbility to the label registry. The mixin appends
 * this step to the end of the registry's own register(), so the mod's abilities are bound in the
 * same pass as the built-in ones.
 */
package com.valravia.vaultersparadise.mixin.skills;

import com.valravia.vaultersparadise.abilities.SonicBoomAbility;

import iskallia.vault.init.ModAbilityLabelBindings;
import iskallia.vault.skill.ability.component.AbilityLabelFormatters;
import iskallia.vault.skill.ability.component.IAbilityLabelBinding;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = {ModAbilityLabelBindings.class}, remap = false)
public class MixinModAbilityLabelBindings {

    @Inject(method = {"register()V"}, at = {@At("TAIL")})
    private static void addAbilityLabelBindings(CallbackInfo ci) {
        // Each binding casts the ability it is given to SonicBoomAbility. Radius and knockback
        // strength render as decimals, while slow duration and amplifier render as integers.
        // Map.of needs these four keys to stay distinct.
        ModAbilityLabelBindings.register(SonicBoomAbility.class, Map.of("radius", (IAbilityLabelBinding) g -> AbilityLabelFormatters.decimal(((SonicBoomAbility)g).getRadius()), "knockbackStrength", (IAbilityLabelBinding) g -> AbilityLabelFormatters.decimal(((SonicBoomAbility)g).getKnockbackStrength()), "slowDuration", (IAbilityLabelBinding) g -> AbilityLabelFormatters.integer(((SonicBoomAbility)g).getSlowDuration()), "slowAmplifier", (IAbilityLabelBinding) g -> AbilityLabelFormatters.integer(((SonicBoomAbility)g).getSlowAmplifier())));
    }
}
