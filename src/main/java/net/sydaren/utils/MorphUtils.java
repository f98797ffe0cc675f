package net.sydaren.utils;

import java.util.List;
import java.util.function.BiConsumer;

import net.sydaren.utils.hit.PlayerHitResult;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class MorphUtils {

    // The world position of a carried block: the player's position plus the block's offset.
    public static class_243 getRealBlockPos(PlayerAccessor pl, class_2338 offset) {
        return ((class_1297) pl).method_19538().method_1031(offset.method_10263(), offset.method_10264(), offset.method_10260());
    }

    /**
     * For each entity other than self that is a fully active morphed player, hands over each
     * carried block whose cell holds the position.
     */
    public static void doBlockInMorphedPlayerOnPos(class_1297 self, List<class_1297> entities, class_243 position, BiConsumer<PlayerAccessor, BlockInPlayer2> action) {
        for (var entity : entities) {
            if (entity != self && entity instanceof PlayerAccessor pl && pl.isFullActive()) {
                for (var block : pl.getBlocksData2().values()) {
                    if (PlayerHitResult.CUBE.method_997(getRealBlockPos(pl, block.getOffset())).method_1006(position)) action.accept(pl, block);
                }
            }
        }
    }
}
