// Stand-in for Vault Hunters' ExpertisesElementContainerScreen: in the host it shares the skills tab's pan.
package iskallia.vault.client.gui.screen.player;

public class ExpertisesElementContainerScreen extends SkillsElementContainerScreen {
}
