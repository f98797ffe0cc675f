package net.sydaren.utils;

import net.sydaren.utils.coords.InPlayerBlockPos;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

/**
 * One block carried by a morphed player, with the block entity tag the server sent for it (null
 * until one arrives).
 */
public class BlockInPlayer2 {

    private final InPlayerBlockPos pos;
    private final class_2680 blockState;
    private class_2487 serverTag;

    public BlockInPlayer2(InPlayerBlockPos pos, class_2680 state) {
        this.pos = pos;
        this.blockState = state;
    }

    public class_2680 getBlockState() { return blockState; }
    public InPlayerBlockPos getPos() { return pos; }
    // The position is kept relative to the player, so it is the offset too.
    public class_2338 getOffset() { return pos; }
    public boolean shouldDoFluidAction() { return !blockState.method_26227().method_15769(); }
    public class_2487 getServerTag() { return serverTag; }
    public void setServerTag(class_2487 tag) { this.serverTag = tag; }
}
