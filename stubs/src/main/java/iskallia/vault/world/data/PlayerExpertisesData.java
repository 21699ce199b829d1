// Stand-in for Vault Hunters' PlayerExpertisesData: each player's expertise tree, per server.
package iskallia.vault.world.data;

import iskallia.vault.skill.tree.ExpertiseTree;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;

public class PlayerExpertisesData extends SavedData {
    private static final Map<MinecraftServer, PlayerExpertisesData> DATA = new WeakHashMap<>();
    private final Map<UUID, ExpertiseTree> trees = new HashMap<>();

    /**
     * Kept in memory for each server, whereas the mod goes through the overworld's saved-data
     * storage.
     */
    public static PlayerExpertisesData get(ServerLevel level) {
        return DATA.computeIfAbsent(level.m_142572_(), s -> new PlayerExpertisesData());
    }

    public ExpertiseTree getExpertises(Player player) {
        return trees.computeIfAbsent(player.m_142081_(), id -> new ExpertiseTree());
    }
}
