// Stand-in for Vault Hunters' ExpertiseTree.
package iskallia.vault.skill.tree;

public class ExpertiseTree extends SkillTree {
}
