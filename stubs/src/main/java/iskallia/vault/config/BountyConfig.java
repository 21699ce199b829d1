// Stand-in for Vault Hunters' BountyConfig: the reroll cost from the highest listed level at or below the vault level.
package iskallia.vault.config;

import java.util.Map;
import java.util.TreeMap;

public class BountyConfig {
    public final TreeMap<Integer, Integer> costByMinLevel = new TreeMap<>(Map.of(0, 1));

    public int getCost(int vaultLevel) {
        Map.Entry<Integer, Integer> entry = costByMinLevel.floorEntry(vaultLevel);
        return entry == null ? 0 : entry.getValue();
    }
}
