// Stand-in for Vault Hunters' AbstractSkillTabElementContainerScreen: a skill tab of the player screen.
package iskallia.vault.client.gui.screen.player;

public abstract class AbstractSkillTabElementContainerScreen<T> {
}
