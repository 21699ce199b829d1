// Stand-in for Minecraft's ServerLevel: a level of the server with its entities; particles sent are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<String> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        server.levels.put(dimension, this);
    }

    @Override public MinecraftServer m_142572_() { return server; }
    public Iterable<Entity> m_8583_() { return entities; }

    /**
     * Only records the type and count, then returns the count, while Minecraft sends packets and
     * returns how many players received them.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type + " x" + count);
        return count;
    }
}
