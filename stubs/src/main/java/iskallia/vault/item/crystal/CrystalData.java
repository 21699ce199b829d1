// Stand-in for Vault Hunters' CrystalData: its registry of crystal objectives by id.
package iskallia.vault.item.crystal;

import iskallia.vault.item.crystal.objective.CrystalObjective;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class CrystalData {
    public static final Registry<CrystalObjective> OBJECTIVE = new Registry<>();

    public static class Registry<T> {
        private final Map<String, Supplier<? extends T>> suppliers = new LinkedHashMap<>();
        private final Map<String, Class<? extends T>> types = new LinkedHashMap<>();

        public <V extends T> void register(String id, Class<V> type, Supplier<V> supplier) {
            suppliers.put(id, supplier);
            types.put(id, type);
        }

        public Map<String, Class<? extends T>> getTypes() { return types; }

        public T create(String id) {
            Supplier<? extends T> supplier = suppliers.get(id);
            return supplier == null ? null : supplier.get();
        }
    }
}
