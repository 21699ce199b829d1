// Stand-in for Minecraft's LookControl: remembers what the mob is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private Entity target;

    public LookControl(Mob mob) { }

    /**
     * Only stores the entity; both angle limits are ignored.
     */
    public void m_24960_(Entity entity, float yMax, float xMax) { this.target = entity; }
    public Entity target() { return target; }
}
