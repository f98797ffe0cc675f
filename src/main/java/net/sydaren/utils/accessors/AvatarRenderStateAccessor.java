package net.sydaren.utils.accessors;

import java.util.concurrent.atomic.AtomicReference;

import net.sydaren.utils.render.MorphedPlayerRenderState;

// Implemented on player render states through AvatarRenderStateMixin.
public interface AvatarRenderStateAccessor {
    AtomicReference<MorphedPlayerRenderState> getMorphedRenderStateStorage();
}
