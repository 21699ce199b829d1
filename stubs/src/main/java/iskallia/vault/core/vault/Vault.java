// Stand-in for Vault Hunters' Vault: one running vault and its data.
package iskallia.vault.core.vault;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;

public class Vault extends DataObject<Vault> {
    public static final FieldKey<WorldManager> WORLD = new FieldKey<>("world");
}
