/*
 * Extends class_1297 so that blocks and fluids carried inside players act on other entities as if
 * they stood in the world. Carriers count only when they are a PlayerAccessor reporting
 * isFullActive. After checkInsideBlocks, and only while the entityInside config value is true, it
 * walks the carried blocks around the move and applies their block and fluid inside effects.
 * During updateFluidHeightAndDoFluidPushing, calculateInFluid fills fluidData, and four variable
 * modifiers then read it back by index. updateSwimming and updateFluidOnEyes use getLiquid, which
 * finds one carried fluid block at a single point.
 */
package net.sydaren.mixins.main;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.sydaren.utils.BlockInPlayer2;
import net.sydaren.utils.MorphUtils;
import net.sydaren.utils.PlayerAccessor;
import net.sydaren.utils.config.Config;
import net.sydaren.utils.coords.InPlayerBlockPos;
import net.sydaren.utils.hit.PlayerHitResult;
import net.minecraft.class_10774;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_6862;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class FluidEntitySupportMixin {
   
    @Shadow protected abstract class_238 method_65341(class_243 movement);
    @Shadow private class_1937 field_6002;
    @Shadow private class_243 field_22467;
    @Shadow public abstract class_238 method_5829();
    @Shadow public abstract boolean method_63612(class_243 from, class_243 to, List<class_238> boxes);
    @Shadow protected abstract void method_5622(class_2680 state);

    @Shadow public abstract boolean method_5675();
    @Shadow public abstract double method_23320();
    @Shadow public abstract class_243 method_33571();
    @Shadow @Final private Set<class_6862<class_3611>> field_25599;

    /**
     * Runs after the original method returns and leaves the count in cir as it was; it drives
     * stepBasedCollector directly for each carried block it accepts.
     */
    @Inject(at = @At("TAIL"), method = "checkInsideBlocks(Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/entity/InsideBlockEffectApplier$StepBasedCollector;Lit/unimi/dsi/fastutil/longs/LongSet;I)I")
    private void checkInsideBlocks(class_243 from, class_243 to, class_10774.class_10775 stepBasedCollector, LongSet longSet, int index, CallbackInfoReturnable<Integer> cir) {
        if (Config.getInstance().getValue("entityInside", Boolean.class)) {
            // The box is taken at the destination through method_65341 and passed through
            // method_1011(1e-5f); both the entity query and the block walk below use it.
            var entityBox = method_65341(to).method_1011(1e-5f);
            var self = (class_1297) ((Object) this);
            // out is computed once for the whole move and forwarded to method_26178 for every
            // block; when it is false, that argument falls back to a per-block test of
            // PlayerHitResult.CUBE placed at realPos against entityBox.
            var out = from.method_1025(to) > class_3532.method_33723(0.9999900000002526);
            var entities = field_6002.method_8333(self, entityBox, class_1301.field_6155);
            for (var entity : entities) {
                if (entity instanceof PlayerAccessor pl && pl.isFullActive()) {
                    // realPos is where the carried block's shape and fluid box are placed for the
                    // hit tests, while block.getPos() is the position handed to the block and
                    // fluid calls.
                    pl.getBlocksData2InArea(entityBox, (pos, block, realPos) -> {
                        var blockState = block.getBlockState();
                        if (!blockState.method_26215()) {
                            class_265 voxelShape = blockState.method_64025(this.field_6002, block.getPos(), self);
                            // A block counts when its shape equals class_259.method_1077(), or
                            // when method_63612 reports the from-to path meeting the shape's boxes
                            // moved to realPos.
                            var cantFly = voxelShape == class_259.method_1077()
                                    || method_63612(from, to, voxelShape.method_64034(realPos).method_1090());
                            if (cantFly) {
                                try {
                                    // The collector step is reset to 0 before each effect, and any
                                    // exception from these calls is caught, so the walk goes on
                                    // with the next block.
                                    stepBasedCollector.method_67642(0);
                                    blockState.method_26178(this.field_6002, block.getPos(), self, stepBasedCollector,
                                            out || PlayerHitResult.CUBE.method_997(realPos).method_994(entityBox));
                                    this.method_5622(blockState);
                                } catch (Exception ignored) {}
                            }
                            // The fluid test does not depend on the shape test, so one carried
                            // block can apply both its block effect and its fluid effect.
                            if (block.shouldDoFluidAction()) {
                                var fluidBox = blockState.method_26227().method_66789(this.field_6002, block.getPos());
                                if (fluidBox != null) {
                                    // The fluid box is moved by the method_10059 result for
                                    // block.getPos() and then by realPos, so it is tested where
                                    // the carried block sits rather than at getPos().
                                    var zeroHitbox = fluidBox.method_996(class_2338.field_10980.method_10059(block.getPos()));
                                    var fluidHitbox = zeroHitbox
                                            .method_997(realPos);
                                    if (method_63612(from, to, List.of(fluidHitbox))) {
                                        try {
                                            stepBasedCollector.method_67642(0);
                                            blockState.method_26227().method_67695(field_6002, block.getPos(), self, stepBasedCollector);
                                        } catch (Exception ignored) {}
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }
    
    // Results for the handlers below: found flag, fluid height, flow vector, flow count
    @Unique
    List<Object> fluidData = new ArrayList<>(4);

    /**
     * Injected at the getBoundingBox call inside updateFluidHeightAndDoFluidPushing, so fluidData
     * is refilled on each call; tagKey selects which carried fluids count.
     */
    @Inject(method = "updateFluidHeightAndDoFluidPushing",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;getBoundingBox()Lnet/minecraft/world/phys/AABB;"))
    public void calculateInFluid(class_6862<class_3611> tagKey, double motionScale, CallbackInfoReturnable<Boolean> cir) {
        // The search box is the current bounding box passed through method_1011(0.001); its
        // field_1322 is the base the fluid heights are measured from.
        var aabb = this.method_5829().method_1011(0.001);
        // Cleared first so this call's four values always sit at indices 0 to 3.
        fluidData.clear();
        var entities = this.field_6002.method_8333(((class_1297) (Object) this), aabb, class_1301.field_6155);
        // Atomic holders are used because the lambda below cannot reassign local variables.
        var newFluidHeight = new AtomicReference<>(0.0);
        // Read once before the walk; when false, the flow stays class_243.field_1353 and the count
        // stays 0.
        var pushedByFluid = this.method_5675();
        var fluidSpeed = new AtomicReference<>(class_243.field_1353);
        var fluidCount = new AtomicInteger();
        var found = new AtomicBoolean(false);
        for (var entity : entities) {
            if (entity instanceof PlayerAccessor pl && pl.isFullActive()) {
                pl.getBlocksData2InArea(aabb, (pos, block, realPos) -> {
                  if (block.shouldDoFluidAction()) {
                      var fluidState = block.getBlockState().method_26227();
                      if (fluidState.method_15767(tagKey)) {
                          // Example: a realPos.field_1351 of 64 and a fluid height of 0.9 give
                          // 64.9; with aabb.field_1322 at 64.5 the block counts and the height
                          // becomes 0.4, unless a larger value was already found.
                          var fluidHeight = realPos.field_1351 + fluidState.method_15763(this.field_6002, block.getPos());
                          if (fluidHeight >= aabb.field_1322) {
                              found.set(true);
                              newFluidHeight.set(Math.max(fluidHeight - aabb.field_1322, newFluidHeight.get()));
                              if (pushedByFluid) {
                                  var flowSpeed = fluidState.method_15758(this.field_6002, block.getPos());
                                  // The scaling uses the running maximum, not this block's own
                                  // height: with a maximum of 0.2 so far, this flow is multiplied
                                  // by 0.2, while at 0.4 or more it is added unscaled.
                                  if (newFluidHeight.get() < 0.4) flowSpeed = flowSpeed.method_1021(newFluidHeight.get());
                                  fluidSpeed.set(fluidSpeed.get().method_1019(flowSpeed));
                                  fluidCount.incrementAndGet();
                              }
                          }
                      }
                  }
                });
            }
        }
        // The slot order must match the indices read by the four modifiers below.
        fluidData.add(found.get());
        fluidData.add(newFluidHeight.get());
        fluidData.add(fluidSpeed.get());
        fluidData.add(fluidCount.get());
    }

    /**
     * Each modifier replaces the first store (STORE ordinal 0) of its local in the target method
     * with the matching slot and discards the value passed in; the casts rely on calculateInFluid
     * having already run in this call.
     */
    @ModifyVariable(method = "updateFluidHeightAndDoFluidPushing", at = @At(value = "STORE", ordinal = 0), ordinal = 1)
    private boolean isFound(boolean original) {
        return (boolean) fluidData.getFirst();
    }
    /**
     * ordinal 1 here counts among double locals, so it selects a different variable than isFound
     * does.
     */
    @ModifyVariable(method = "updateFluidHeightAndDoFluidPushing", at = @At(value = "STORE", ordinal = 0), ordinal = 1)
    private double getFluidHeight(double oldHeight) {
        return (double) fluidData.get(1);
    }
    /**
     * With no ordinal given, Mixin needs exactly one local of type class_243 in the target method
     * for this to match.
     */
    @ModifyVariable(method = "updateFluidHeightAndDoFluidPushing", at = @At(value = "STORE", ordinal = 0))
    private class_243 getFluidFlow(class_243 vec) {
        return (class_243) fluidData.get(2);
    }
    /**
     * ordinal 6 selects the seventh int local of the target method.
     */
    @ModifyVariable(method = "updateFluidHeightAndDoFluidPushing", at = @At(value = "STORE", ordinal = 0),ordinal = 6)
    private int getFluidCount(int oldCount) {
        return (int) fluidData.get(3);
    }

    /**
     * A carried fluid at field_22467 replaces the world's fluid only when the world fluid at
     * blockPos lacks the class_3486.field_15517 tag; otherwise the world value comes back
     * unchanged.
     */
    @WrapOperation(method = "updateSwimming", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;getFluidState(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/material/FluidState;"))
    public class_3610 getCarriedFluidState(class_1937 instance, class_2338 blockPos, Operation<class_3610> original) {
        var fluidState = original.call(instance, blockPos);
        if (!fluidState.method_15767(class_3486.field_15517)) {
            var liquid = getLiquid(this.field_22467);
            if (liquid != null) {
                return liquid.getValue().getBlockState().method_26227();
            }
        }
        return fluidState;
    }

    /**
     * Runs after the original eye check, so carried fluid tags are added on top of whatever that
     * check put into field_25599.
     */
    @Inject(method = "updateFluidOnEyes", at = @At("TAIL"))
    public void addCarriedFluidOnEyes(CallbackInfo ci) {
        var liquid = getLiquid(this.method_33571());
        if (liquid != null) {
            var block = liquid.getValue();
            var fluidState = block.getBlockState().method_26227();
            // Example: a carried block at real y 70 with a fluid height of 0.8 reaches 70.8, which
            // adds its tags when method_23320 returns 70.5 but not when it returns 71.
            var y = MorphUtils.getRealBlockPos(liquid.getKey(), block.getOffset()).field_1351;
            var height = fluidState.method_15763(this.field_6002, block.getPos());
            if (y + height > this.method_23320()) {
                fluidState.method_40181().forEach(tag -> field_25599.add(tag));
            }
        }
    }

    /**
     * Returns the carrier and the carried block with fluid action at position, or null when none
     * is found; if the callback matches more than once, the last match is kept.
     */
    @Unique
    private AbstractMap.SimpleEntry<PlayerAccessor, BlockInPlayer2> getLiquid(class_243 position) {
        var self = ((class_1297) (Object) this);
        AtomicReference<AbstractMap.SimpleEntry<PlayerAccessor, BlockInPlayer2>> reference = new AtomicReference<>();
        // The query box built from class_2338.field_10980 is shifted by position minus 0.5 on each
        // axis before the search for carriers.
        var entities = field_6002.method_8333(
                self,
                new class_238(class_2338.field_10980)
                        .method_997(position.method_1031(-0.5, -0.5, -0.5)),
                class_1301.field_6155);
        MorphUtils.doBlockInMorphedPlayerOnPos(self, entities, position, (pl, block) -> {
            if (block.shouldDoFluidAction()) {
                reference.set(new AbstractMap.SimpleEntry<>(pl, block));
            }
        });
        return reference.get();
    }

}
