// Stand-in for Vault Hunters' ServerVaults: the running vaults by level.
package iskallia.vault.world.data;

import iskallia.vault.core.vault.Vault;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.level.Level;

public class ServerVaults {
    private static final Map<Level, Vault> VAULTS = new WeakHashMap<>();

    public static void add(Level level, Vault vault) { VAULTS.put(level, vault); }

    public static Optional<Vault> get(Level level) { return Optional.ofNullable(VAULTS.get(level)); }
}
