// Stand-in for Vault Hunters' ForgeRecipeContainer: the open menu of a forge, with its result slot.
package iskallia.vault.container.spi;

import iskallia.vault.block.entity.base.ForgeRecipeTileEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class ForgeRecipeContainer extends AbstractContainerMenu {
    private final ForgeRecipeTileEntity tile;
    private final Slot resultSlot = new Slot();

    public ForgeRecipeContainer(ForgeRecipeTileEntity tile) { this.tile = tile; }

    public ForgeRecipeTileEntity getTile() { return tile; }
    public Slot getResultSlot() { return resultSlot; }
}
