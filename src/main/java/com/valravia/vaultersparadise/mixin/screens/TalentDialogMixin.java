/*
 * Mixes extra talent behaviour into the talent dialog by extending SkillDialog. It adds
 * unlearning, a regret button with enable rules, the talent styles, the client skill context and
 * the upgrade message. unlearnTalent and sendUpgradeMessage both send a TalentLevelMessage for the
 * current skill id: false for unlearning, true for upgrading.
 */
package com.valravia.vaultersparadise.mixin.screens;

import iskallia.vault.client.gui.overlay.VaultBarOverlay;
import iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.SkillDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.TalentDialog;
import iskallia.vault.config.entry.SkillStyle;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.init.ModSounds;
import iskallia.vault.network.message.TalentLevelMessage;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.skill.tree.TalentTree;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(TalentDialog.class)
public class TalentDialogMixin extends SkillDialog<TalentTree, TalentsElementContainerScreen> {

    /**
     * Exists because SkillDialog has no no-argument constructor.
     */
    protected TalentDialogMixin(TalentTree skillTree, TalentsElementContainerScreen skillTreeScreen) {
        super(skillTree, skillTreeScreen);
    }

    /**
     * Does nothing unless the talent is unlocked. It plays the sound, applies regret on the
     * client, calls update() to refresh the dialog, and only then tells the server, so the client
     * shows the change before any server reply.
     */
    private void unlearnTalent() {
        if (skillGroup.isUnlocked()) {
            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ != null) {
                minecraft.f_91074_.m_5496_(ModSounds.SKILL_TREE_UPGRADE_SFX, 1.0F, 1.0F);
            }
            skillGroup.regret(SkillContext.ofClient());
            update();
            ModNetwork.CHANNEL.sendToServer(new TalentLevelMessage(skillGroup.getId(), false));
        }
    }

    protected int getUnspentSkillPoints() {
        // Reads a static field on VaultBarOverlay rather than data from this dialog.
        return VaultBarOverlay.unspentSkillPoints;
    }

    // Unlearning is blocked while a dependent talent is unlocked or while the player is inside a vault
    protected void updateRegretButton() {
        boolean hasDependants = false;

        // Dependents are checked only when the unmodified tier is 1; at any other tier
        // hasDependants stays false.
        if (skillGroup.getUnmodifiedTier() == 1) {
            Iterator<String> iterator = ModConfigs.SKILL_GATES.getGates().getSkillsDependingOn(skillGroup.getId(), this.skilTree).iterator();
            while (iterator.hasNext()) {
                String dependent = iterator.next();
                // A dependent id that the tree cannot resolve counts as not unlocked; the loop
                // stops at the first unlocked dependent.
                if (this.skilTree.getForId(dependent).map(Skill::isUnlocked).orElse(false)) {
                    hasDependants = true;
                    break;
                }
            }
        }

        Player player = Minecraft.m_91087_().f_91074_;
        // Counts as inside a vault when the dimension's id string contains "vault"; with no client
        // player this is false.
        boolean inVault = player != null && player.f_19853_.m_46472_().m_135782_().toString().contains("vault");

        // A new zero-sized button replaces regretButton on each call, and its press handler runs
        // unlearnTalent.
        regretButton = new Button(0, 0, 0, 0, new TextComponent("Unlearn"), button -> unlearnTalent(), Button.f_93716_);
        // Enabled only when all four hold: the talent is unlocked, the skill is not locked, no
        // unlocked dependent exists and the player is not in a vault.
        regretButton.f_93623_ = skillGroup.isUnlocked() && !this.isSkillLocked() && !hasDependants && !inVault;
    }

    protected HashMap<String, SkillStyle> getStyles() {
        return ModConfigs.TALENTS_GUI.getStyles();
    }

    protected SkillContext getSkillContext() {
        return SkillContext.ofClient();
    }

    protected void sendUpgradeMessage() {
        ModNetwork.CHANNEL.sendToServer(new TalentLevelMessage(skillGroup.getId(), true));
    }
}
