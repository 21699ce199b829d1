// Stand-in for Vault Hunters' OverSizedInventory: a tile's oversized stacks.
package iskallia.vault.container.oversized;

import java.util.ArrayList;
import java.util.List;

public class OverSizedInventory {
    public final List<OverSizedItemStack> stacks = new ArrayList<>();
}
