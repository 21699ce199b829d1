/*
 * Defines a mana-costing instant ability that, when cast by a server player, pushes each nearby
 * living entity away from the caster and applies Chilled to it, then plays particles and a sound
 * at the caster. Its four tuning values are set by the full constructor or by the read methods.
 * The same fields are written in a fixed order to a bit buffer, NBT and JSON so the ability can be
 * synced and saved.
 */
package com.valravia.vaultersparadise.abilities;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.init.ModEffects;
import iskallia.vault.init.ModSounds;
import iskallia.vault.skill.ability.effect.spi.core.InstantManaAbility;
import iskallia.vault.skill.base.SkillContext;
import iskallia.vault.util.AABBHelper;
import iskallia.vault.util.calc.EffectDurationHelper;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.Vec3;

public class SonicBoomAbility extends InstantManaAbility {

    /**
     * Size of the box searched around the caster; also scales the particle spread.
     */
    private float radius;
    /**
     * Scale applied to the push away from the caster.
     */
    private float knockbackStrength;
    /**
     * Chilled duration in ticks before the per-target adjustment.
     */
    private int slowDuration;
    /**
     * Amplifier of the Chilled effect, where 0 is the first level.
     */
    private int slowAmplifier;

    public SonicBoomAbility(
            int unlockLevel, int learnPointCost, int regretPointCost,
            int cooldownTicks, float manaCost,
            float radius,
            float knockbackStrength,
            int slowDuration,
            int slowAmplifier
    ) {
        super(unlockLevel, learnPointCost, regretPointCost, cooldownTicks, manaCost);

        this.radius = radius;
        this.knockbackStrength = knockbackStrength;
        this.slowDuration = slowDuration;
        this.slowAmplifier = slowAmplifier;
    }

    /**
     * Leaves every field at zero until readBits, readNbt or readJson fills it.
     */
    public SonicBoomAbility() {
    }

    public float getRadius() { return this.radius; }

    public float getKnockbackStrength() { return this.knockbackStrength; }

    public int getSlowDuration() { return this.slowDuration; }

    public int getSlowAmplifier() { return this.slowAmplifier; }

    @Override
    protected ActionResult doAction(SkillContext context) {
        // Only a ServerPlayer source can cast; any other source yields a failed result without
        // running the effect.
        return context.getSource().as(ServerPlayer.class)
                .map(player -> {

                    // Targets are LivingEntity instances found in a box built from the caster's
                    // position and radius, filtered by the targeting conditions with the caster as
                    // reference.
                    List<LivingEntity> targets = player.f_19853_.m_45971_(
                            LivingEntity.class,
                            TargetingConditions.f_26872_,
                            player,
                            AABBHelper.create(player.m_20182_(), radius)
                    );

                    Vec3 playerPos = player.m_20182_();

                    for (LivingEntity target : targets) {
                        // The caster is skipped explicitly so it is never pushed or chilled by its
                        // own cast.
                        if (target == player) continue;

                        Vec3 diff = target.m_20182_().m_82546_(playerPos);
                        // The push is derived from the offset running from caster to target and
                        // scaled by knockbackStrength, so entities are driven outward.
                        Vec3 knockback = diff.m_82541_().m_82490_(knockbackStrength);

                        // Only the horizontal components of the push are used; the vertical part
                        // is fixed at 0.2, so every target gets the same small lift whatever its
                        // height difference.
                        target.m_5997_(knockback.f_82479_, 0.2, knockback.f_82481_);

                        // The duration passes through the target-aware adjustment first, so the
                        // applied length can differ from slowDuration.
                        int duration = EffectDurationHelper.adjustEffectDurationFloor(target, slowDuration);
                        // The two flags make the effect non-ambient with visible particles.
                        target.m_7292_(new MobEffectInstance(
                                ModEffects.CHILLED,
                                duration,
                                slowAmplifier,
                                false,
                                true
                        ));
                    }

                    // Shockwave particle effect
                    if (player.f_19853_ instanceof ServerLevel serverLevel) {
                        // Both bursts start at the caster's position with a horizontal spread
                        // value of radius * 0.5, e.g. radius 6 gives 3.0; the first has 20
                        // particles at speed 0, the second 50 at speed 0.1.
                        serverLevel.m_8767_(
                                ParticleTypes.f_123813_,
                                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                20,
                                radius * 0.5, 0.5, radius * 0.5,
                                0.0
                        );
                        serverLevel.m_8767_(
                                ParticleTypes.f_123796_,
                                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                50,
                                radius * 0.5, 0.5, radius * 0.5,
                                0.1
                        );
                    }

                    // Sound effect
                    player.f_19853_.m_6263_(
                            player,
                            player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            ModSounds.NOVA_SPEED,
                            SoundSource.PLAYERS,
                            2.0F,
                            0.5F
                    );

                    // Success with an immediate cooldown is returned for every player cast, even
                    // when no entity was in range.
                    return ActionResult.successCooldownImmediate();
                })
                .orElse(ActionResult.fail());
    }

    // Write/read data

    @Override
    public void writeBits(BitBuffer buffer) {
        // readBits must consume the superclass data and then these four values in exactly this
        // order and with the same adapters, or every later value would be misread.
        super.writeBits(buffer);
        Adapters.FLOAT.writeBits(this.radius, buffer);
        Adapters.FLOAT.writeBits(this.knockbackStrength, buffer);
        Adapters.INT_SEGMENTED_7.writeBits(this.slowDuration, buffer);
        Adapters.INT_SEGMENTED_3.writeBits(this.slowAmplifier, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        // A value missing from the buffer throws here instead of defaulting, unlike the NBT and
        // JSON readers.
        this.radius = Adapters.FLOAT.readBits(buffer).orElseThrow();
        this.knockbackStrength = Adapters.FLOAT.readBits(buffer).orElseThrow();
        this.slowDuration = Adapters.INT_SEGMENTED_7.readBits(buffer).orElseThrow();
        this.slowAmplifier = Adapters.INT_SEGMENTED_3.readBits(buffer).orElseThrow();
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            // Keys written here must match those read in readNbt; the two integers use the plain
            // adapter, not the segmented ones used for the bit buffer.
            Adapters.FLOAT.writeNbt(this.radius).ifPresent(v -> nbt.m_128365_("radius", v));
            Adapters.FLOAT.writeNbt(this.knockbackStrength).ifPresent(v -> nbt.m_128365_("knockbackStrength", v));
            Adapters.INT.writeNbt(this.slowDuration).ifPresent(v -> nbt.m_128365_("slowDuration", v));
            Adapters.INT.writeNbt(this.slowAmplifier).ifPresent(v -> nbt.m_128365_("slowAmplifier", v));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        // Absent keys fall back to zero, so an incomplete tag gives a zero radius, zero push and
        // zero slow duration.
        this.radius = Adapters.FLOAT.readNbt(nbt.m_128423_("radius")).orElse(0.0f);
        this.knockbackStrength = Adapters.FLOAT.readNbt(nbt.m_128423_("knockbackStrength")).orElse(0.0f);
        this.slowDuration = Adapters.INT.readNbt(nbt.m_128423_("slowDuration")).orElse(0);
        this.slowAmplifier = Adapters.INT.readNbt(nbt.m_128423_("slowAmplifier")).orElse(0);
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            // Emits the same four keys that readJson expects.
            Adapters.FLOAT.writeJson(this.radius).ifPresent(v -> json.add("radius", v));
            Adapters.FLOAT.writeJson(this.knockbackStrength).ifPresent(v -> json.add("knockbackStrength", v));
            Adapters.INT.writeJson(this.slowDuration).ifPresent(v -> json.add("slowDuration", v));
            Adapters.INT.writeJson(this.slowAmplifier).ifPresent(v -> json.add("slowAmplifier", v));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        // As in readNbt, missing JSON keys default to zero.
        this.radius = Adapters.FLOAT.readJson(json.get("radius")).orElse(0.0f);
        this.knockbackStrength = Adapters.FLOAT.readJson(json.get("knockbackStrength")).orElse(0.0f);
        this.slowDuration = Adapters.INT.readJson(json.get("slowDuration")).orElse(0);
        this.slowAmplifier = Adapters.INT.readJson(json.get("slowAmplifier")).orElse(0);
    }
}
