// Stand-in for Minecraft's Entity: id, UUID, level, position, box, motion, synched data and removal.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    /**
     * Comes from a plain static counter, while Minecraft uses an AtomicInteger.
     */
    private final int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    public Level f_19853_;
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        // Defines no base values before m_8097_, while Minecraft's Entity constructor first
        // defines its shared flags, air supply, custom name and pose entries.
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7380_(CompoundTag tag);
    protected abstract void m_7378_(CompoundTag tag);
    public abstract Packet<?> m_5654_();

    /**
     * Only counts the tick, while Minecraft's also runs the base tick for fire, water and portals.
     */
    public void m_8119_() { f_19797_++; }

    public int m_142049_() { return id; }
    public UUID m_142081_() { return uuid; }
    public Component m_7755_() { return new TextComponent(type.toString()); }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public Level m_183503_() { return f_19853_; }
    public MinecraftServer m_20194_() { return f_19853_.m_142572_(); }
    public void m_6352_(Component message, UUID sender) { }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_142538_() { return new BlockPos(position.f_82479_, position.f_82480_, position.f_82481_); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public AABB m_142469_() {
        double w = type.m_20678_() / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.m_20679_(), m_20189_() + w);
    }

    public double m_20280_(Entity other) {
        double dx = m_20185_() - other.m_20185_(), dy = m_20186_() - other.m_20186_(), dz = m_20189_() - other.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); }

    public boolean m_6084_() { return removalReason == null; }
    public boolean m_5833_() { return false; }
    public boolean m_20159_() { return false; }
    public boolean m_6047_() { return false; }
    public boolean m_6052_() { return false; }

    public boolean m_146910_() { return removalReason != null; }

    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
        f_19853_.removeEntity(this);
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }
}
