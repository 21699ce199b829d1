// Stand-in for Vault Hunters' SkillDialog: shows the selected skill and learns it tier by tier.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.config.entry.SkillStyle;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;
import java.util.HashMap;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class SkillDialog<T, S> extends AbstractDialog<S> {
    protected final T skilTree;
    protected TieredSkill skillGroup;
    protected SkillStyle skillStyle;
    protected Component description;

    public SkillDialog(T skillTree, S skillTreeScreen) {
        super(skillTreeScreen);
        this.skilTree = skillTree;
    }

    public void setSkillGroup(TieredSkill skillGroup) {
        this.skillGroup = skillGroup;
        update();
    }

    @Override
    public void update() {
        if (skillGroup == null) return;
        skillStyle = getStyles().get(skillGroup.getId());
        description = getAdditionalDescription(skillGroup);
        learnButton = new Button(0, 0, 0, 0, new TextComponent("Learn"), button -> learn(), Button.f_93716_);
        int next = skillGroup.getUnmodifiedTier();
        learnButton.f_93623_ = next < skillGroup.getMaxLearnableTier() && !isSkillLocked()
                && getUnspentSkillPoints() >= skillGroup.getTiers().get(next).getLearnPointCost();
        updateRegretButton();
    }

    private void learn() {
        skillGroup.learn(getSkillContext());
        update();
        sendUpgradeMessage();
    }

    public Component getAdditionalDescription(TieredSkill skill) {
        return new TextComponent("Tier " + skill.getUnmodifiedTier() + " of " + skill.getMaxLearnableTier());
    }

    protected boolean isSkillLocked() {
        return skilTree instanceof SkillTree tree && ModConfigs.SKILL_GATES.getGates().isLocked(skillGroup.getId(), tree);
    }

    protected int getUnspentSkillPoints() { return 0; }
    protected void updateRegretButton() { }
    protected HashMap<String, SkillStyle> getStyles() { return new HashMap<>(); }
    protected SkillContext getSkillContext() { return SkillContext.ofClient(); }
    protected void sendUpgradeMessage() { }
}
