// Stand-in for Vault Hunters' EnchantmentEntry.
package iskallia.vault.util;

import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentEntry {
    private final Enchantment enchantment;
    private final int level;

    public EnchantmentEntry(Enchantment enchantment, int level) { this.enchantment = enchantment; this.level = level; }

    public Enchantment getEnchantment() { return enchantment; }
}
