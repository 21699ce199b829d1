// Stand-in for Vault Hunters' InventoryUtil: takes recipe inputs from the player's inventory, then the tile's.
package iskallia.vault.util;

import iskallia.vault.container.oversized.OverSizedInventory;
import iskallia.vault.container.oversized.OverSizedItemStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InventoryUtil {
    public static boolean consumeInputs(List<ItemStack> inputs, Inventory inventory, OverSizedInventory tile, boolean simulate) {
        return consumeInputs(inputs, inventory, tile, simulate, new ArrayList<>());
    }

    public static boolean consumeInputs(List<ItemStack> inputs, Inventory inventory, OverSizedInventory tile, boolean simulate,
                                        List<OverSizedItemStack> consumed) {
        for (ItemStack input : inputs) {
            int available = 0;
            for (ItemStack stack : inventory.f_35974_) if (stack.m_41720_() == input.m_41720_()) available += stack.m_41613_();
            for (OverSizedItemStack stack : tile.stacks) if (stack.stack().m_41720_() == input.m_41720_()) available += stack.amount();
            if (available < input.m_41613_()) return false;
        }
        if (simulate) return true;
        for (ItemStack input : inputs) {
            int needed = input.m_41613_();
            for (ItemStack stack : inventory.f_35974_) {
                if (stack.m_41720_() != input.m_41720_() || needed == 0) continue;
                int taken = Math.min(needed, stack.m_41613_());
                stack.m_41774_(taken);
                needed -= taken;
            }
            for (int i = 0; i < tile.stacks.size() && needed > 0; i++) {
                OverSizedItemStack stack = tile.stacks.get(i);
                if (stack.stack().m_41720_() != input.m_41720_()) continue;
                int taken = Math.min(needed, stack.amount());
                tile.stacks.set(i, new OverSizedItemStack(stack.stack(), stack.amount() - taken));
                needed -= taken;
            }
            consumed.add(new OverSizedItemStack(input.m_41777_(), input.m_41613_()));
        }
        return true;
    }
}
