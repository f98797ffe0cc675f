/*
 * Mixes into class_10055 so that each render state instance carries its own
 * MorphedPlayerRenderState slot, exposed through AvatarRenderStateAccessor.
 */
package net.sydaren.mixins.main.client.graphic.entity;

import java.util.concurrent.atomic.AtomicReference;

import net.sydaren.utils.accessors.AvatarRenderStateAccessor;
import net.sydaren.utils.render.MorphedPlayerRenderState;
import net.minecraft.class_10055;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10055.class)
public abstract class AvatarRenderStateMixin implements AvatarRenderStateAccessor {
    /**
     * Holds null until a caller sets it; because the holder itself is final, callers share this
     * one reference and change its contents rather than replacing it.
     */
    @Unique
    private final AtomicReference<MorphedPlayerRenderState> morphedState = new AtomicReference<>();

    @Override
    public AtomicReference<MorphedPlayerRenderState> getMorphedRenderStateStorage() {
        return morphedState;
    }

}
