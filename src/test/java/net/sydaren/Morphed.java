package net.sydaren;

import net.sydaren.utils.BlockInPlayer2;
import net.sydaren.utils.PlayerAccessor;
import net.sydaren.utils.coords.InPlayerBlockPos;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3610;

/** Gives a player the blocks a morph would make it carry. */
final class Morphed {
    /** Water half a block deep, flowing along +x. */
    static final class_2680 FLOWING_WATER = new class_2680(new class_3610(class_3486.field_15517, 0.5f, new class_243(1, 0, 0)), class_259.method_1073(), 0);

    static BlockInPlayer2 carry(class_1657 player, int x, int y, int z, class_2680 state) {
        var pos = new InPlayerBlockPos(new class_2338(x, y, z), player.method_5628());
        var block = new BlockInPlayer2(pos, state);
        ((PlayerAccessor) player).getBlocksData2().put(pos, block);
        return block;
    }
}
