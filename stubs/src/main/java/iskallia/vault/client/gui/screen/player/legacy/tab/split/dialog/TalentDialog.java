// Stand-in for Vault Hunters' TalentDialog: the talents tab's skill dialog.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen;
import iskallia.vault.skill.tree.TalentTree;

public class TalentDialog extends SkillDialog<TalentTree, TalentsElementContainerScreen> {
    public TalentDialog(TalentTree skillTree, TalentsElementContainerScreen skillTreeScreen) {
        super(skillTree, skillTreeScreen);
    }
}
