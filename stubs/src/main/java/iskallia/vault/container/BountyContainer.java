// Stand-in for Vault Hunters' BountyContainer: the bounty table's pearl slot and vault level.
package iskallia.vault.container;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class BountyContainer extends AbstractContainerMenu {
    private final Slot bountyPearlSlot = new Slot();
    private final int vaultLevel;

    public BountyContainer(int vaultLevel) { this.vaultLevel = vaultLevel; }

    public Slot getBountyPearlSlot() { return bountyPearlSlot; }
    public int getVaultLevel() { return vaultLevel; }
}
