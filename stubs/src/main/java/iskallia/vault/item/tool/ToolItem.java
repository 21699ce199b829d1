// Stand-in for Vault Hunters' ToolItem: a vault tool may be used once its user's vault level reaches the tool's level.
package iskallia.vault.item.tool;

import iskallia.vault.gear.data.VaultGearData;
import iskallia.vault.util.SidedHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ToolItem extends Item {
    public ToolItem(Item.Properties properties) { super(properties); }

    public static boolean canUse(ItemStack stack, Entity entity) {
        return entity instanceof Player player && SidedHelper.getVaultLevel(player) >= VaultGearData.read(stack).getItemLevel();
    }
}
