// Stand-in for Vault Hunters' OverSizedItemStack: a stack with an amount beyond its stack size.
package iskallia.vault.container.oversized;

import net.minecraft.world.item.ItemStack;

public record OverSizedItemStack(ItemStack stack, int amount) { }
