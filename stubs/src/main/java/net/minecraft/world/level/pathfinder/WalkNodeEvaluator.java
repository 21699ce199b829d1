// Stand-in for Minecraft's WalkNodeEvaluator: a free block above a solid one is walkable.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class WalkNodeEvaluator {
    /**
     * Any non-air block counts as blocked, unlike Minecraft's.
     */
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        if (!level.m_8055_(pos).m_60795_()) return BlockPathTypes.BLOCKED;
        return level.m_8055_(pos.m_7495_()).m_60795_() ? BlockPathTypes.OPEN : BlockPathTypes.WALKABLE;
    }
}
