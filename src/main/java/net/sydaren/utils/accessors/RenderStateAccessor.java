package net.sydaren.utils.accessors;

import net.sydaren.utils.PlayerAccessor;
import net.minecraft.class_742;

import org.apache.commons.lang3.mutable.MutableFloat;

public interface RenderStateAccessor {

    void loadPlayer(class_742 player);
    // Mutable delta value kept with the render state
    MutableFloat tick();
    class_742 getPlayer();
    /**
     * Returns null before loadPlayer runs; the cast throws if the player does not implement
     * PlayerAccessor.
     */
    default PlayerAccessor getPl() { return (PlayerAccessor) getPlayer(); }

}
