// Stand-in for Vault Hunters' TalentTree.
package iskallia.vault.skill.tree;

public class TalentTree extends SkillTree {
}
