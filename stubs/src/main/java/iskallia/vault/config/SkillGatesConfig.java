// Stand-in for Vault Hunters' SkillGatesConfig: which skills each skill depends on.
package iskallia.vault.config;

import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.tree.SkillTree;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillGatesConfig {
    private final SkillGates gates = new SkillGates();

    public SkillGates getGates() { return gates; }

    public static class SkillGates {
        public final Map<String, List<String>> dependencies = new HashMap<>();

        public List<String> getSkillsDependingOn(String skillId, SkillTree tree) {
            return dependencies.entrySet().stream().filter(e -> e.getValue().contains(skillId)).map(Map.Entry::getKey).sorted().toList();
        }

        public boolean isLocked(String skillId, SkillTree tree) {
            return dependencies.getOrDefault(skillId, List.of()).stream()
                    .anyMatch(dependency -> !tree.getForId(dependency).map(Skill::isUnlocked).orElse(false));
        }
    }
}
