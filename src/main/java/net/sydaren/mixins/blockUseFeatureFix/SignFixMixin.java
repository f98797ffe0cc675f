/*
 * Intercepts the closing of a sign edit screen whose sign block entity is bound to a
 * UseController. The normal removal logic is cancelled. The four edited lines and f_276451_ are
 * sent to the server in a ServerBoundSignUpdatePacket, keyed by the owner's m_19879_ id and the
 * controller offset. Unbound signs close as usual.
 */
package net.sydaren.mixins.blockUseFeatureFix;

import net.sydaren.network.blockFix.ServerBoundSignUpdatePacket;
import net.sydaren.utils.MorphUtils;
import net.sydaren.utils.accessors.BlockEntityAccessor;
import net.sydaren.utils.use.UseController;
import net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractSignEditScreen.class)
public class SignFixMixin {

    @Shadow @Final private SignBlockEntity f_244140_;

    @Shadow @Final private boolean f_276451_;

    @Shadow @Final private String[] f_244359_;

    @Inject(method = "removed",
            at = @At("HEAD"),
            cancellable = true)
    public void fix(CallbackInfo ci){
        if (this.f_244140_ instanceof BlockEntityAccessor acc){
            UseController ctr = acc.getController();
            // A null controller marks an ordinary sign, and the original removed method then runs.
            if (ctr != null){
                ci.cancel();
                // Indices 0 to 3 of f_244359_ are read, so the array must hold at least four
                // lines.
                MorphUtils.sendServer(new ServerBoundSignUpdatePacket(ctr.getOwner().m_19879_(), ctr.getOffset(), this.f_276451_, this.f_244359_[0], this.f_244359_[1], this.f_244359_[2], this.f_244359_[3]));
            }
        }
    }
}
