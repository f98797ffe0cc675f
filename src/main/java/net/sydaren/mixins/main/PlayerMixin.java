/*
 * Adds a mutable map to each player, from position inside that player to carried block, and
 * exposes it through PlayerAccessor, whose default methods read it.
 */
package net.sydaren.mixins.main;

import java.util.HashMap;
import java.util.Map;

import net.sydaren.utils.BlockInPlayer2;
import net.sydaren.utils.PlayerAccessor;
import net.sydaren.utils.coords.InPlayerBlockPos;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every player the map of blocks it carries while morphed.
 */
@Mixin(class_1657.class)
public abstract class PlayerMixin implements PlayerAccessor {
    @Unique
    private final Map<InPlayerBlockPos, BlockInPlayer2> blocksData2 = new HashMap<>();

    @Override
    public Map<InPlayerBlockPos, BlockInPlayer2> getBlocksData2() {
        // The map itself is returned, not a copy, so callers such as Morphed.carry add and clear
        // entries in place.
        return blocksData2;
    }
}
