// Stand-in for Vault Hunters' SkillTree: a player's skills, searched by id or by class.
package iskallia.vault.skill.tree;

import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.TieredSkill;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public class SkillTree {
    public final List<Skill> skills = new ArrayList<>();

    public Optional<Skill> getForId(String id) {
        return skills.stream().filter(s -> id.equals(s.getId())).findFirst();
    }

    public <T extends Skill> List<T> getAll(Class<T> type, Predicate<Skill> filter) {
        List<T> found = new ArrayList<>();
        collect(skills, type, filter, found);
        return found;
    }

    private static <T extends Skill> void collect(List<? extends Skill> skills, Class<T> type, Predicate<Skill> filter, List<T> found) {
        for (Skill skill : skills) {
            if (type.isInstance(skill) && filter.test(skill)) found.add(type.cast(skill));
            if (skill instanceof TieredSkill tiered) collect(tiered.getTiers(), type, filter, found);
        }
    }
}
