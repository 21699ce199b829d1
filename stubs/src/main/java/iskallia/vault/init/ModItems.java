// Stand-in for Vault Hunters' ModItems.
package iskallia.vault.init;

import iskallia.vault.item.crystal.VaultCrystalItem;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item VAULT_CRYSTAL = new VaultCrystalItem(new Item.Properties().m_41487_(1));
}
