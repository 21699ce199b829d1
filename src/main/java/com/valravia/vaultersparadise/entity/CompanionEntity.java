/*
 * A small pathfinding mob bound to one player. It keeps the owner's UUID, a skin string and a
 * render scale in synced entity data, follows its owner, and discards itself after about 100 ticks
 * when the owner cannot be found or fails its m_6084_ check. setOwner fills the owner fields and,
 * when m_5776_ is false, sends a CompanionSyncPacket to that player. getOwner resolves the UUID
 * through the server's player list on a ServerLevel, or otherwise by scanning the level's players.
 * The three synced values and the inVault flag are written to NBT and read back, and the spawn
 * packet comes from Forge's NetworkHooks.
 */
package com.valravia.vaultersparadise.entity;

import com.valravia.vaultersparadise.network.CompanionSyncPacket;
import com.valravia.vaultersparadise.network.NetworkHandler;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

public class CompanionEntity extends PathfinderMob {

    // NBT and Data Sync
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID =
            SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135041_);

    private static final EntityDataAccessor<String> SKIN_TEXTURE =
            SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135030_);

    private static final EntityDataAccessor<Float> COMPANION_SCALE =
            SynchedEntityData.m_135353_(CompanionEntity.class, EntityDataSerializers.f_135029_);

    // Constants
    private static final float DEFAULT_SCALE = 0.5f;
    /**
     * Passed as the follow goal's startDistance, so following begins once the owner is 2 blocks or
     * more away.
     */
    private static final float FOLLOW_DISTANCE = 2.0f;
    private static final int MAX_HEALTH = 20;

    // Despawn timer (in ticks)
    private int despawnTimer = 0;
    private boolean inVault = false;

    public CompanionEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // MAX_HEALTH is an int passed where a double is expected, so it becomes 20.0.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The start values are no owner, an empty skin string and DEFAULT_SCALE. Any get or set
        // through m_20088_ relies on these accessors having been given values here.
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
        this.f_19804_.m_135372_(SKIN_TEXTURE, "");
        this.f_19804_.m_135372_(COMPANION_SCALE, DEFAULT_SCALE);
    }

    @Override
    protected void m_8099_() {
        // The follow goal at priority 1 declares the MOVE and LOOK flags, so it can take
        // precedence over the look goals at 2 and 3 while it runs.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new CompanionFollowOwnerGoal(this, 1.0D, FOLLOW_DISTANCE, 2.0F, true));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.f_19853_.m_5776_()) {
            Player owner = getOwner();
            if (owner != null) {
                // inVault is refreshed from the owner's dimension only on ticks where the owner is
                // found. Otherwise it keeps its last or loaded value.
                this.inVault = isInVault(owner);
            }

            // Despawn when the owner is missing or dead
            if (owner == null || !owner.m_6084_() || !inVault && isInVault(owner)) {
                // Removal needs the condition to hold for 101 ticks in a row, since the check is >
                // 100. A single tick where it fails resets the count to 0.
                despawnTimer++;
                if (despawnTimer > 100) { // ~5 seconds
                    this.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            } else {
                despawnTimer = 0;
            }
        }
    }

    private boolean isInVault(Player player) {
        // Any dimension with "vault" in its id counts
        return player.f_19853_.m_46472_().m_135782_().toString().contains("vault");
    }

    // ---------------- Data Accessors ----------------

    public void setOwner(Player player) {
        // Stores the player's UUID and the string form of the player's m_7755_ component. The
        // renderer later uses that string as the profile name for the skin lookup.
        this.m_20088_().m_135381_(OWNER_UUID, Optional.of(player.m_142081_()));
        this.setSkinTexture(player.m_7755_().getString());

        if (!this.f_19853_.m_5776_()) {
            // The packet goes only to the owner. The player is cast to ServerPlayer on this
            // branch.
            NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new CompanionSyncPacket(this));
        }
    }

    public Player getOwner() {
        UUID ownerUUID = getOwnerUUID();
        if (ownerUUID == null) return null;

        if (this.f_19853_ instanceof ServerLevel serverLevel) {
            // The server lookup goes through the server's player list, so the owner is found in
            // any dimension. The loop below only sees players in this companion's own level.
            return serverLevel.m_142572_().m_6846_().m_11259_(ownerUUID);
        }

        for (Player player : this.f_19853_.m_6907_()) {
            if (player.m_142081_().equals(ownerUUID)) return player;
        }
        return null;
    }

    public UUID getOwnerUUID() {
        return this.m_20088_().m_135370_(OWNER_UUID).orElse(null);
    }

    /**
     * Despite its name, this field holds whatever string is passed in, which setOwner fills from
     * the player's name.
     */
    public void setSkinTexture(String name) {
        this.m_20088_().m_135381_(SKIN_TEXTURE, name);
    }

    public String getSkinTexture() {
        return this.m_20088_().m_135370_(SKIN_TEXTURE);
    }

    public void setScale(float scale) {
        // No range check is made here, and the renderer scales by whatever value is stored.
        this.m_20088_().m_135381_(COMPANION_SCALE, scale);
    }

    public float getCompanionScale() {
        return this.m_20088_().m_135370_(COMPANION_SCALE);
    }

    // ---------------- NBT ----------------

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // OwnerUUID is written only when an owner is set, which is why m_7378_ checks for the key
        // with m_128403_ before reading it.
        this.m_20088_().m_135370_(OWNER_UUID)
                .ifPresent(uuid -> tag.m_128362_("OwnerUUID", uuid));
        tag.m_128359_("SkinTexture", this.getSkinTexture());
        tag.m_128350_("CompanionScale", this.getCompanionScale());
        tag.m_128379_("InVault", this.inVault);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("OwnerUUID")) {
            this.m_20088_().m_135381_(OWNER_UUID, Optional.of(tag.m_128342_("OwnerUUID")));
        }
        // Unlike OwnerUUID, SkinTexture and CompanionScale are read without a presence check.
        this.m_20088_().m_135381_(SKIN_TEXTURE, tag.m_128461_("SkinTexture"));
        this.m_20088_().m_135381_(COMPANION_SCALE, tag.m_128457_("CompanionScale"));
        this.inVault = tag.m_128471_("InVault");
    }

    // ---------------- Forge Spawn Packet ----------------

    @Override
    public Packet<?> m_5654_() {
        // A Forge-built spawn packet is used so the custom entity type can be created on the
        // client.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    // ---------------- Combat ----------------

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_6668_(DamageSource damageSource) {
        super.m_6668_(damageSource);
    }
}
