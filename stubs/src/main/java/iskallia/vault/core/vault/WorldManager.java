// Stand-in for Vault Hunters' WorldManager: a vault's world and its generator.
package iskallia.vault.core.vault;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;
import iskallia.vault.core.world.generator.VaultGenerator;

public class WorldManager extends DataObject<WorldManager> {
    public static final FieldKey<VaultGenerator> GENERATOR = new FieldKey<>("generator");
}
