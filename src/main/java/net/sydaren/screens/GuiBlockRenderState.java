/*
 * Holds what class_11256 needs to draw a square region 140 units wide centered on a given point,
 * plus a callback that does the actual drawing. The constructor fixes the corners, scale and
 * clipping once, the comp_ getters return them unchanged, and startRender runs the callback into
 * the buffer it is given.
 */
package net.sydaren.screens;

import java.util.function.BiConsumer;

import net.minecraft.class_11256;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_8030;

import org.jetbrains.annotations.Nullable;

public class GuiBlockRenderState implements class_11256 {
    private final int HALF_SIZE = 70;
    private final class_8030 scissorArea;
    private final class_8030 bounds;
    private final int x0;
    private final int y0;
    private final int x1;
    private final int y1;
    private final float scale;
    private final BiConsumer<class_4597.class_4598, class_4587> renderOutput;

    public GuiBlockRenderState(class_332 gui,int x, int y, float scale, BiConsumer<class_4597.class_4598, class_4587> renderOutput){
        // Corners lie HALF_SIZE either side of the center, e.g. x=100, y=50 gives x0=30, x1=170,
        // y0=-20, y1=120.
        this.x0 = x - HALF_SIZE;
        this.x1 = x + HALF_SIZE;
        this.y0 = y-HALF_SIZE;
        this.y1 = y+HALF_SIZE;
        this.scale=  scale;
        // The scissor area is read from gui.field_44659 once, at construction, and method_71535
        // combines it with the corners to produce bounds.
        this.scissorArea = gui.field_44659.method_70863();
        this.bounds = class_11256.method_71535(x0, y0, x1, y1, scissorArea);
        this.renderOutput = renderOutput;
    }


    public int comp_4122() {
        return this.x0;
    }

    public int comp_4124() {
        return this.x1;
    }

    public int comp_4123() {
        return this.y0;
    }

    public int comp_4125() {
        return this.y1;
    }

    public float comp_4133() {
        return this.scale;
    }

    @Nullable
    public class_8030 comp_4128() {
        return this.scissorArea;
    }

    @Nullable
    public class_8030 comp_4274() {
        return this.bounds;
    }

    public void startRender(class_4587 stack, class_4597.class_4598 buffer){
        // set up item-style lighting before drawing the block
        class_310.method_1551().field_1773.method_71114().method_71034(class_308.class_11274.field_60028);
        // The callback takes the buffer first and the stack second, the reverse of this method's
        // parameters; method_37104 is called on the buffer only after the callback returns.
        renderOutput.accept(buffer, stack);
        buffer.method_37104();
    }
}
