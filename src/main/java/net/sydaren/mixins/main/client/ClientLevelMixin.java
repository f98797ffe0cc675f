/*
 * Adds a special rendering flag to each client level, read and set through ClientLevelAccessor; it
 * starts false, and each new level starts outside the mode.
 */
package net.sydaren.mixins.main.client;

import net.sydaren.utils.accessors.ClientLevelAccessor;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_638.class)
public abstract class ClientLevelMixin implements ClientLevelAccessor {
    /**
     * The flag lives on the level object, so replacing the level also resets the mode.
     */
    @Unique
    private boolean specialRenderingMode;

    @Override public boolean specialRenderingMode() { return specialRenderingMode; }
    @Override public void setSpecialRenderingMode(boolean specialRenderingMode) { this.specialRenderingMode = specialRenderingMode; }
}
