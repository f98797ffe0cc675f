/*
 * Lets a block entity carry a UseController through BlockEntityAccessor. Once a controller is set,
 * getBlockPos is cut short at its head and returns the controller owner's m_20183_ position. While
 * the field is null, the original method runs unchanged.
 */
package net.sydaren.mixins;

import net.sydaren.utils.accessors.BlockEntityAccessor;
import net.sydaren.utils.use.UseController;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockEntity.class)
public class BlockEntityMixin implements BlockEntityAccessor {
    /**
     * Stays null until setUseController is called, and null again if null is passed.
     */
    @Unique
    UseController controller;

    @Inject(method = "getBlockPos", at = @At("HEAD"), cancellable = true)
    public void getPos(CallbackInfoReturnable<BlockPos> cir){
        // An unbound block entity leaves cir untouched, so the vanilla position is returned.
        if (controller != null){
            cir.setReturnValue(controller.getOwner().m_20183_());
        }
    }

    @Override
    public void setUseController(UseController useController) {
        this.controller = useController;
    }

    @Override
    public UseController getController() {
        return controller;
    }
}
