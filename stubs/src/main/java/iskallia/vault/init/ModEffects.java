// Stand-in for Vault Hunters' ModEffects.
package iskallia.vault.init;

import net.minecraft.world.effect.MobEffect;

public class ModEffects {
    public static final MobEffect CHILLED = new MobEffect("the_vault:chilled");
}
