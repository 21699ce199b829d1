/*
 * Moves a companion toward its owner: it paths there when near and tries a random nearby spot when
 * 12 blocks or more away. m_8036_ starts the goal once the owner is startDistance or farther away,
 * and stores that owner. m_8045_ keeps the goal running until navigation's m_26571_ is true or the
 * owner is within stopDistance. m_8056_ saves the companion's water path cost and m_8041_ restores
 * it. Each m_8037_ call turns the companion toward the owner and scales speed from the owner's
 * movement, and every 10 calls it either repaths or tries to teleport.
 */
package com.valravia.vaultersparadise.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class CompanionFollowOwnerGoal extends Goal {

    private final CompanionEntity companion;
    /**
     * Set only in m_8036_ and cleared in m_8041_. m_8045_ and m_8037_ expect it to be non-null
     * between those two calls.
     */
    private LivingEntity owner;
    private final LevelReader level;
    private double speedModifier;
    private final PathNavigation navigation;
    /**
     * A countdown in m_8037_ calls. When it reaches 0 or below, a repath or teleport runs and it
     * resets to 10.
     */
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    private float oldWaterCost;
    /**
     * This flag only controls whether teleport spots above leaves are allowed.
     */
    private final boolean canFly;

    public CompanionFollowOwnerGoal(CompanionEntity companion, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.companion = companion;
        this.level = companion.f_19853_;
        this.speedModifier = speedModifier;
        this.navigation = companion.m_21573_();
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = this.companion.getOwner();
        if (owner == null) {
            return false;
        }
        if (owner.m_5833_()) {
            return false;
        }
        // The comparison uses squared distances. With startDistance 2 the threshold is 4, so an
        // owner 1.9 blocks away (3.61) does not start the goal.
        if (this.companion.m_20280_(owner) < this.startDistance * this.startDistance) {
            return false;
        }
        this.owner = owner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.navigation.m_26571_()) {
            return false;
        }
        // The goal stops once the squared distance is at or below stopDistance squared, which is 4
        // for the 2.0 passed by CompanionEntity.
        return !(this.companion.m_20280_(this.owner) <= this.stopDistance * this.stopDistance);
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.companion.m_21439_(BlockPathTypes.WATER);
        // The water cost is set to 0 while following and restored in m_8041_. oldWaterCost is only
        // meaningful after m_8056_ has run.
        this.companion.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.navigation.m_26573_();
        this.companion.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    @Override
    public void m_8037_() {
        this.companion.m_21563_().m_24960_(this.owner, 10.0F, this.companion.m_8132_());
        if (this.owner instanceof Player player) {
            double ownerMovementSpeed = player.m_20184_().m_82553_();
            // Speed rises with the owner's motion but never drops below 1.0. For example, owner
            // motion of 0.5 gives 0.8 + 0.75 = 1.55, and a still owner gives max(1.0, 0.8) = 1.0.
            // Owners that are not players keep the last value.
            this.speedModifier = Math.max(1.0, 0.8 + ownerMovementSpeed * 1.5);
        }
        // The countdown starts at 0, so the first call acts at once. After that, it acts on every
        // 10th call.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = 10;
            // No repath or teleport happens while either m_21523_ or m_20159_ is true, and the
            // countdown still resets.
            if (!this.companion.m_21523_() && !this.companion.m_20159_()) {
                // 144 is 12 squared, so the teleport branch runs at 12 blocks or more.
                if (this.companion.m_20280_(this.owner) >= 12.0 * 12.0) {
                    this.tryToTeleportNearEntity();
                } else {
                    this.navigation.m_5624_(this.owner, this.speedModifier);
                }
            }
        }
    }

    private void tryToTeleportNearEntity() {
        BlockPos ownerPos = this.owner.m_142538_();
        // Only the same level counts, so an owner in another level is never teleported to.
        if (companion.f_19853_ != owner.f_19853_) {
            return;
        }
        // Makes up to 10 random tries within ±3 on x and z and ±1 on y, stopping at the first
        // success. If all 10 fail, nothing moves until the next countdown.
        for (int i = 0; i < 10; ++i) {
            int dx = this.getRandomNumber(-3, 3);
            int dy = this.getRandomNumber(-1, 1);
            int dz = this.getRandomNumber(-3, 3);
            boolean teleported = this.tryTeleportTo(
                    ownerPos.m_123341_() + dx,
                    ownerPos.m_123342_() + dy,
                    ownerPos.m_123343_() + dz
            );
            if (teleported) return;
        }
    }

    private boolean tryTeleportTo(int x, int y, int z) {
        // Rejects spots less than 2 blocks from the owner's exact position on both x and z. For
        // example, owner x 10.5 and target x 11 differ by 0.5.
        if (Math.abs(x - this.owner.m_20185_()) < 2.0 && Math.abs(z - this.owner.m_20189_()) < 2.0) {
            return false;
        }
        if (!this.isTeleportFriendlyBlock(new BlockPos(x, y, z))) {
            return false;
        }
        // Centres the companion on the block and keeps its current rotation. Navigation is then
        // stopped so the old path is dropped.
        this.companion.m_7678_(x + 0.5, y, z + 0.5, this.companion.m_146908_(), this.companion.m_146909_());
        this.navigation.m_26573_();
        return true;
    }

    private boolean isTeleportFriendlyBlock(BlockPos pos) {
        BlockPathTypes pathType = WalkNodeEvaluator.m_77604_(
                this.level, pos.m_122032_()
        );
        if (pathType != BlockPathTypes.WALKABLE) {
            return false;
        }
        BlockState stateBelow = this.level.m_8055_(pos.m_7495_());
        // CompanionEntity passes canFly true, so for this companion, leaves below a spot do not
        // block it.
        if (!this.canFly && stateBelow.m_60734_() instanceof LeavesBlock) {
            return false;
        }
        // Shifts the companion's bounding box by the gap between the target block and its current
        // block, then tests the shifted box with m_45756_.
        BlockPos offset = pos.m_141950_(this.companion.m_142538_());
        return this.level.m_45756_(this.companion, this.companion.m_142469_().m_82338_(offset));
    }

    private int getRandomNumber(int min, int max) {
        // Both bounds are inclusive. For -3..3 this is nextInt(7) - 3, which gives values from -3
        // to 3.
        return this.companion.m_21187_().nextInt(max - min + 1) + min;
    }
}
