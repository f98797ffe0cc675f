/*
 * Replaces ItemCombinerMenu.stillValid when the player's f_36096_ implements MenuAccessor and has
 * a bound player. Validity then depends on that bound player being alive and near the checking
 * player. Without a bound player, cir is left alone and the original check decides.
 */
package net.sydaren.mixins;

import net.sydaren.utils.accessors.MenuAccessor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ItemCombinerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemCombinerMenu.class)
public abstract class CombinerMenuMixin {

    @Inject(
        method = "stillValid",
        at = @At("HEAD"),
        cancellable = true
    )
    public void stillValid(Player player, CallbackInfoReturnable<Boolean> cir) {
        // A menu bound to a player stays valid while that player is alive and within reach
        if (player.f_36096_ instanceof MenuAccessor accessor) {
            Player own = accessor.getPlayer();
            // A null bound player falls through, so the vanilla validity rules still apply.
            if (own != null) {
                // The distance value from m_20275_ is measured to the owner's coordinates plus 0.5
                // on each axis and compared with 64.0; anything above it closes the menu.
                if (!own.m_6084_())
                    cir.setReturnValue(false);
                else if (!(player.m_20275_(own.m_20185_() + 0.5, own.m_20186_() + 0.5, own.m_20189_() + 0.5) <= 64.0))
                    cir.setReturnValue(false);
                else
                    cir.setReturnValue(true);
            }
        }
    }
}
