/*
 * Mixin on class_778 that intercepts two of its methods: each block-state lookup on the level is
 * routed through InPlayerBlockPos.check, and in method_3373 the fourth int local is replaced as it
 * is stored.
 */
package net.sydaren.mixins.fabric;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.concurrent.atomic.AtomicReference;

import net.sydaren.utils.accessors.ClientLevelAccessor;
import net.sydaren.utils.coords.InPlayerBlockPos;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_765;
import net.minecraft.class_778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_778.class)
public class BlockModelRendererMixin {
    // Positions inside a player resolve to the block state stored by that player
    @WrapOperation(method = {"method_3361", "method_3373"},
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1920;method_8320(Lnet/minecraft/class_2338;)Lnet/minecraft/class_2680;"))
    public class_2680 getCarriedBlockState(class_1920 instance, class_2338 blockPos, Operation<class_2680> original) {
        // The original lookup runs first so its result stands when the check does not call back;
        // the AtomicReference lets the lambda overwrite it.
        AtomicReference<class_2680> state = new AtomicReference<>(original.call(instance, blockPos));
        // When the callback runs, the player's state at the translated position replaces the
        // original.
        InPlayerBlockPos.check(blockPos, (pl, realPos) -> state.set(pl.getBlockState(realPos)), null, true);
        return state.get();
    }

    // Full brightness while the level is in special rendering mode
    @ModifyVariable(ordinal = 3, method = "method_3373", at = @At("STORE"))
    private int changeLight(int light, class_1920 level) {
        // Levels not implementing the accessor keep the original value; otherwise the packed value
        // method_23687(15, 15) is stored instead.
        if (level instanceof ClientLevelAccessor acc && acc.specialRenderingMode()) return class_765.method_23687(15, 15);

        return light;
    }
}
