/*
 * Bundles a BlockState with the BlockBracker and UseController that act on it, all fixed at
 * construction. tick is the only method with behaviour: it advances the bracker and then the
 * controller.
 */
package net.sydaren.utils;

import net.sydaren.utils.use.UseController;
import net.minecraft.world.level.block.state.BlockState;

public class BlockInPlayer {

    private final BlockState blockState;
    private final BlockBracker blockBracker;
    private final UseController useController;

    public BlockInPlayer(BlockState state, BlockBracker bracker, UseController controller){
        this.blockState = state;
        this.blockBracker = bracker;
        this.useController = controller;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public BlockBracker getBlockBracker() {
        return blockBracker;
    }

    public UseController getUseController() {
        return useController;
    }

    public void tick(){
        // Neither collaborator is null-checked, so both must be supplied to the constructor.
        blockBracker.tick();
        useController.tick();
    }
}
