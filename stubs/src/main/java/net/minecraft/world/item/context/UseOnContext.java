// Stand-in for Minecraft's UseOnContext: a use of an item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    /**
     * Minecraft's takes a hit result rather than a position.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player; this.hand = hand; this.pos = pos;
    }

}
