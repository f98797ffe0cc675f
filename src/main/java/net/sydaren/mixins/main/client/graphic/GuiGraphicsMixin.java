/*
 * Exposes the graphics object's existing field_44659 through GuiAccessor.extractState, so mod code
 * can reach it without a mixin of its own.
 */
package net.sydaren.mixins.main.client.graphic;

import net.sydaren.utils.accessors.GuiAccessor;
import net.minecraft.class_11246;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_332.class)
public abstract class GuiGraphicsMixin implements GuiAccessor {
    @Shadow @Final public class_11246 field_44659;

    @Override
    public class_11246 extractState() {
        return field_44659;
    }
}
