// Stand-in for Minecraft's BlockPathTypes: how a block counts for path finding.
package net.minecraft.world.level.pathfinder;

/**
 * Minecraft's BlockPathTypes has many more values.
 */
public enum BlockPathTypes {
    BLOCKED(-1), OPEN(0), WALKABLE(0), WATER(8);

    private final float malus;

    BlockPathTypes(float malus) { this.malus = malus; }

    public float m_77124_() { return malus; }
}
