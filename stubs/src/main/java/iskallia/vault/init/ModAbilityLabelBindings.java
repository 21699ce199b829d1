// Stand-in for Vault Hunters' ModAbilityLabelBindings: label bindings by ability class, in registration order.
package iskallia.vault.init;

import iskallia.vault.skill.ability.component.AbilityLabelFormatters;
import iskallia.vault.skill.ability.component.IAbilityLabelBinding;
import iskallia.vault.skill.ability.effect.spi.core.InstantManaAbility;
import iskallia.vault.skill.base.Skill;
import java.util.LinkedHashMap;
import java.util.Map;

public class ModAbilityLabelBindings {
    public static final Map<Class<?>, Map<String, IAbilityLabelBinding<?>>> BINDINGS = new LinkedHashMap<>();

    public static void register() {
        register(InstantManaAbility.class, Map.of(
                "cooldown", (IAbilityLabelBinding<InstantManaAbility>) a -> AbilityLabelFormatters.integer(a.getCooldownTicks()),
                "manaCost", (IAbilityLabelBinding<InstantManaAbility>) a -> AbilityLabelFormatters.decimal(a.getManaCost())));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void register(Class<? extends Skill> type, Map<String, ? extends IAbilityLabelBinding> bindings) {
        BINDINGS.computeIfAbsent(type, t -> new LinkedHashMap<>()).putAll((Map) bindings);
    }
}
