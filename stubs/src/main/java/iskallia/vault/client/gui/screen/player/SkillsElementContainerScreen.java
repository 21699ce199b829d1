// Stand-in for Vault Hunters' SkillsElementContainerScreen.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.skill.tree.SkillTree;

public class SkillsElementContainerScreen extends AbstractSkillTabElementContainerScreen<SkillTree> {
}
