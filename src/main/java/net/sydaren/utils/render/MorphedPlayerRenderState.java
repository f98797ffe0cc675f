package net.sydaren.utils.render;

/**
 * What a player render state keeps of a morphed player; held by AvatarRenderStateAccessor.
 */
public class MorphedPlayerRenderState {
}
