// Stand-in for Vault Hunters' AbstractDialog: a skill tab's side dialog with its learn and regret buttons.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.spi;

import net.minecraft.client.gui.components.Button;

public abstract class AbstractDialog<S> {
    protected final S skillTreeScreen;
    protected Button learnButton;
    protected Button regretButton;

    protected AbstractDialog(S skillTreeScreen) { this.skillTreeScreen = skillTreeScreen; }

    public abstract void update();
}
