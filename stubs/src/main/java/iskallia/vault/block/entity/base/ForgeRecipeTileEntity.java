// Stand-in for Vault Hunters' ForgeRecipeTileEntity: a forge block with its recipe types and inventory.
package iskallia.vault.block.entity.base;

import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.container.oversized.OverSizedInventory;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ForgeRecipeTileEntity extends BlockEntity {
    private final List<ForgeRecipeType> supportedRecipeTypes;
    private final OverSizedInventory inventory = new OverSizedInventory();

    public ForgeRecipeTileEntity(BlockPos pos, List<ForgeRecipeType> supportedRecipeTypes) {
        super(pos);
        this.supportedRecipeTypes = supportedRecipeTypes;
    }

    public List<ForgeRecipeType> getSupportedRecipeTypes() { return supportedRecipeTypes; }
    public OverSizedInventory getInventory() { return inventory; }
}
