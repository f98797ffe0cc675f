/*
 * Mixes a class_742 reference and a mutable float into each class_10055, exposed through
 * RenderStateAccessor.
 */
package net.sydaren.mixins.main.client.graphic.entity;

import net.sydaren.utils.accessors.RenderStateAccessor;
import net.minecraft.class_742;
import net.minecraft.class_10055;

import org.apache.commons.lang3.mutable.MutableFloat;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_10055.class)
public abstract class RenderStateMixin implements RenderStateAccessor {

    /**
     * Null until loadPlayer runs, so getPlayer returns null before then.
     */
    private class_742 player;
    /**
     * Final, so every tick() caller mutates this one holder.
     */
    private final MutableFloat delta = new MutableFloat();

    @Override public void loadPlayer(class_742 pl) { player = pl; }
    @Override public class_742 getPlayer() { return player; }

    @Override public MutableFloat tick() { return delta; }

}
