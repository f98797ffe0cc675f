package net.sydaren.utils;

import java.util.Map;

import net.sydaren.utils.coords.InPlayerBlockPos;
import net.sydaren.utils.hit.PlayerHitResult;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.apache.commons.lang3.function.TriConsumer;

/**
 * Implemented on every player through PlayerMixin: the blocks a morphed player carries.
 */
public interface PlayerAccessor {

    Map<InPlayerBlockPos, BlockInPlayer2> getBlocksData2();

    // A player is fully active while it carries blocks.
    default boolean isFullActive() { return !getBlocksData2().isEmpty(); }

    /**
     * Hands each carried block whose one-block cell in the world meets the area over, with the
     * world position of the cell's lower corner.
     */
    default void getBlocksData2InArea(class_238 area, TriConsumer<InPlayerBlockPos, BlockInPlayer2, class_243> action) {
        getBlocksData2().forEach((pos, block) -> {
            var realPos = MorphUtils.getRealBlockPos(this, block.getOffset());
            if (PlayerHitResult.CUBE.method_997(realPos).method_994(area)) action.accept(pos, block, realPos);
        });
    }

    // The carried state at the offset, air where none is carried.
    default class_2680 getBlockState(class_2338 offset) {
        var block = getBlocksData2().get(offset);
        return block == null ? class_2246.field_10124 : block.getBlockState();
    }
}
