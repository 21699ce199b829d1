// Stand-in for Vault Hunters' ITooltipRenderFunction: the lines a tooltip shows when hovered.
package iskallia.vault.client.gui.framework.render.spi;

import java.util.List;
import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface ITooltipRenderFunction {
    List<Component> onHoverTooltip();
}
