// Stand-in for Vault Hunters' EnchanterEnchantSelectorElement: the enchanter's list of enchantments to pick.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.util.EnchantmentEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class EnchanterEnchantSelectorElement {
    public static class EnchanterEnchantSelectorModel {
        private final Supplier<List<EnchantmentEntry>> source;

        public EnchanterEnchantSelectorModel(Supplier<List<EnchantmentEntry>> source) { this.source = source; }

        public List<EnchantmentEntry> getEntries() { return new ArrayList<>(source.get()); }
    }
}
