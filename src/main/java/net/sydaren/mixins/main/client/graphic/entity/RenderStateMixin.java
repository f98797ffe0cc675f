package net.sydaren.mixins.main.client.graphic.entity;

import net.sydaren.utils.accessors.RenderStateAccessor;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;

import org.apache.commons.lang3.mutable.MutableFloat;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(PlayerRenderState.class)
public abstract class RenderStateMixin implements RenderStateAccessor {

    /**
     * Null until loadPlayer is called.
     */
    private AbstractClientPlayer player;
    /**
     * Final, so tick() always returns the same holder, and callers change its value in place.
     */
    private final MutableFloat delta = new MutableFloat();

    @Override public void loadPlayer(AbstractClientPlayer pl) { player = pl; }
    @Override public AbstractClientPlayer getPlayer() { return player; }

    @Override public MutableFloat tick() { return delta; }

}
