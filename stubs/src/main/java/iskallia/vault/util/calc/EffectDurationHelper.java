// Stand-in for Vault Hunters' EffectDurationHelper: no duration modifiers exist in the host, so durations stay as given.
package iskallia.vault.util.calc;

import net.minecraft.world.entity.LivingEntity;

public class EffectDurationHelper {
    public static int adjustEffectDurationFloor(LivingEntity entity, int duration) { return duration; }
}
