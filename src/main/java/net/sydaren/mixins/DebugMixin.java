/*
 * Runs at the head of BellBlock.onHit and prints to standard output the boolean that the shadowed
 * m_49739_ returns for the hit side and the hit height within the block. It never cancels or sets
 * the return value, so the bell's own handling still runs afterwards.
 */
package net.sydaren.mixins;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BellBlock.class)
public abstract class DebugMixin {

    @Shadow protected abstract boolean m_49739_(BlockState p_49740_, Direction p_49741_, double p_49742_);

    @Inject(method = "onHit",
            at = @At("HEAD"))
    public void hit(Level p_49727_, BlockState p_49728_, BlockHitResult p_49729_, Player p_49730_, boolean p_49731_, CallbackInfoReturnable<Boolean> cir){
        Direction direction = p_49729_.m_82434_();
        BlockPos blockpos = p_49729_.m_82425_();
        // The third argument is the hit location's f_82480_ minus blockpos.m_123342_, so a hit at
        // 64.7 on a block at 64 passes about 0.7.
        boolean flag = this.m_49739_(p_49728_, direction, p_49729_.m_82450_().f_82480_ - blockpos.m_123342_());
        System.out.println(flag);
    }
}
