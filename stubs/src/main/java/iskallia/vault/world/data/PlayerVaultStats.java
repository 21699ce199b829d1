// Stand-in for Vault Hunters' PlayerVaultStats: a player's vault level and experience.
package iskallia.vault.world.data;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class PlayerVaultStats {
    private final UUID uuid;
    private int vaultLevel, exp;

    public PlayerVaultStats(UUID uuid) { this.uuid = uuid; }

    public int getVaultLevel() { return vaultLevel; }
    public void setVaultLevel(int vaultLevel) { this.vaultLevel = vaultLevel; }
    public int getExp() { return exp; }
    public void addVaultExp(MinecraftServer server, int exp) { this.exp += exp; }
}
