// Stand-in for Vault Hunters' DataObject: values by field key.
package iskallia.vault.core.data;

import iskallia.vault.core.data.key.FieldKey;
import java.util.HashMap;
import java.util.Map;

public abstract class DataObject<D extends DataObject<D>> {
    private final Map<FieldKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(FieldKey<T> key) { return (T) values.get(key); }

    @SuppressWarnings("unchecked")
    public <T> D set(FieldKey<T> key, T value) {
        values.put(key, value);
        return (D) this;
    }
}
