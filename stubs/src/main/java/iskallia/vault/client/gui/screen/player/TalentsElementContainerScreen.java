// Stand-in for Vault Hunters' TalentsElementContainerScreen.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.skill.tree.TalentTree;

public class TalentsElementContainerScreen extends AbstractSkillTabElementContainerScreen<TalentTree> {
}
