// Stand-in for Minecraft's TargetingConditions: a target must be alive and not a spectator.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    /**
     * No range, team or visibility check, unlike Minecraft's.
     */
    public boolean m_26885_(LivingEntity source, LivingEntity target) {
        return target.m_6084_() && !target.m_5833_();
    }
}
