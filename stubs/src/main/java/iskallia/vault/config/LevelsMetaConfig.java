// Stand-in for Vault Hunters' LevelsMetaConfig.
package iskallia.vault.config;

public class LevelsMetaConfig {
    public int maxLevel = 100;

    public int getMaxLevel() { return maxLevel; }
}
