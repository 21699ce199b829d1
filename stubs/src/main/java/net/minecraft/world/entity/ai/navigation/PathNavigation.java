// Stand-in for Minecraft's PathNavigation: keeps the entity it paths to and the speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) { }

    /**
     * Always succeeds and only records target and speed; no path is made.
     */
    public boolean m_5624_(Entity entity, double speed) {
        this.target = entity;
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() { return target == null; }
    public void m_26573_() { target = null; }
    public Entity target() { return target; }
    public double speed() { return speed; }
}
