// Stand-in for Vault Hunters' ModSounds.
package iskallia.vault.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    public static final SoundEvent SKILL_TREE_UPGRADE_SFX = new SoundEvent(new ResourceLocation("the_vault", "skill_tree_upgrade"));
    public static final SoundEvent NOVA_SPEED = new SoundEvent(new ResourceLocation("the_vault", "nova_speed"));
}
