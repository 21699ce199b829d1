// Stand-in for Vault Hunters' SidedHelper: a player's vault level, from the server's stats or the client's bar.
package iskallia.vault.util;

import iskallia.vault.client.gui.overlay.VaultBarOverlay;
import iskallia.vault.world.data.PlayerVaultStatsData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class SidedHelper {
    public static int getVaultLevel(Player player) {
        if (player.f_19853_ instanceof ServerLevel level) return PlayerVaultStatsData.get(level).getVaultStats(player).getVaultLevel();
        return VaultBarOverlay.vaultLevel;
    }
}
