// Stand-in for Vault Hunters' BountyTableContainerElement: the bounty table screen with its reroll button.
package iskallia.vault.client.gui.screen.bounty.element;

import iskallia.vault.client.gui.framework.render.Tooltips;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderFunction;
import iskallia.vault.container.BountyContainer;
import java.util.List;
import net.minecraft.network.chat.TextComponent;

public class BountyTableContainerElement {
    BountyElement bountyElement;
    private BountyContainer container;

    public BountyTableContainerElement(BountyContainer container, BountyElement bountyElement) {
        this.container = container;
        this.bountyElement = bountyElement;
    }

    public ITooltipRenderFunction createRerollButtonTooltip() {
        return Tooltips.multi(() -> List.of(new TextComponent("Reroll")));
    }
}
