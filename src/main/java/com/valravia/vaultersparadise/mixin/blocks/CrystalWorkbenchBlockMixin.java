/*
 * Gives the crystal workbench block a fixed outline built from eight boxes instead of the one its
 * own getShape computes. The shape is assembled once when the class loads, and the injection
 * returns it for every state, position and collision context.
 */
package com.valravia.vaultersparadise.mixin.blocks;

import iskallia.vault.block.CrystalWorkbenchBlock;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrystalWorkbenchBlock.class)
public class CrystalWorkbenchBlockMixin {
    /**
     * Static and final, so the boxes are combined once and the same VoxelShape instance is shared
     * by every call.
     */
    private static final VoxelShape CUSTOM_SHAPE = createCustomShape();
    
    
    private static VoxelShape createCustomShape() {
        // reduce folds the boxes pairwise through Shapes.m_83113_ with BooleanOp.f_82695_; the
        // stream always has eight elements, so get() never finds an empty Optional.
        return Stream.of(
            Block.m_49796_(5.5, 7.0, 11.5, 10.5, 10.0, 12.5),
            Block.m_49796_(2.0, 12.0, 2.0, 14.0, 14.0, 14.0),
            Block.m_49796_(3.0, 10.0, 3.0, 13.0, 12.0, 13.0),
            Block.m_49796_(3.0, 0.0, 3.0, 13.0, 2.0, 13.0),
            Block.m_49796_(6.0, 2.0, 6.0, 10.0, 6.0, 10.0),
            Block.m_49796_(5.0, 6.0, 4.5, 11.0, 10.0, 11.5),
            Block.m_49796_(4.0, 7.0, 5.0, 12.0, 10.0, 11.0),
            Block.m_49796_(5.5, 7.0, 3.5, 10.5, 10.0, 4.5)
        ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    }

    @Inject(method = "getShape(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/phys/shapes/CollisionContext;)Lnet/minecraft/world/phys/shapes/VoxelShape;", at = @At("HEAD"), cancellable = true)
    public void getShapeInject(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext, CallbackInfoReturnable<VoxelShape> cir) {
        // Setting a return value on a cancellable HEAD injection skips the original method body,
        // so the arguments go unused.
        cir.setReturnValue(CUSTOM_SHAPE);
    }
}
