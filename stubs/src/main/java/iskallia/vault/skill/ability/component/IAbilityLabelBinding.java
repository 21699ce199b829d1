// Stand-in for Vault Hunters' IAbilityLabelBinding: the text of one label of an ability.
package iskallia.vault.skill.ability.component;

import iskallia.vault.skill.base.Skill;

@FunctionalInterface
public interface IAbilityLabelBinding<T extends Skill> {
    String get(T ability);
}
