// Stand-in for Vault Hunters' PlayerVaultStatsData: each player's vault stats, per server.
package iskallia.vault.world.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;

public class PlayerVaultStatsData extends SavedData {
    private static final Map<MinecraftServer, PlayerVaultStatsData> DATA = new WeakHashMap<>();
    private final Map<UUID, PlayerVaultStats> stats = new HashMap<>();

    /**
     * Kept in memory for each server, whereas the mod loads and saves this data through the
     * overworld's saved-data storage.
     */
    public static PlayerVaultStatsData get(ServerLevel level) {
        return DATA.computeIfAbsent(level.m_142572_(), s -> new PlayerVaultStatsData());
    }

    public PlayerVaultStats getVaultStats(Player player) {
        return stats.computeIfAbsent(player.m_142081_(), PlayerVaultStats::new);
    }

    public PlayerVaultStatsData addVaultExp(ServerPlayer player, int exp) {
        getVaultStats(player).addVaultExp(player.m_20194_(), exp);
        m_77762_();
        return this;
    }
}
