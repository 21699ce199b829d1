// Stand-in for Vault Hunters' VaultGenerator: generates a vault from its layout.
package iskallia.vault.core.world.generator;

import iskallia.vault.core.world.generator.layout.VaultLayout;

public class VaultGenerator {
    private final VaultLayout layout;

    public VaultGenerator(VaultLayout layout) { this.layout = layout; }

    public VaultLayout getLayout() { return layout; }
}
