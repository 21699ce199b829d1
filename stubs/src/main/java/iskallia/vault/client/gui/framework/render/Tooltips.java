// Stand-in for Vault Hunters' Tooltips.
package iskallia.vault.client.gui.framework.render;

import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderFunction;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class Tooltips {
    public static ITooltipRenderFunction multi(Supplier<List<Component>> lines) { return lines::get; }
}
