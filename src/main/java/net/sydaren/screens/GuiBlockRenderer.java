/*
 * Binds GuiBlockRenderState to class_11239: method_70903 names the state class it accepts, and
 * method_70905 hands each state the inherited buffer field_59933 to draw into.
 */
package net.sydaren.screens;

import net.minecraft.class_11239;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class GuiBlockRenderer extends class_11239<GuiBlockRenderState> {
    public GuiBlockRenderer(class_4597.class_4598 bufferSource) {
        super(bufferSource);
    }

    public Class<GuiBlockRenderState> method_70903() {
        return GuiBlockRenderState.class;
    }

    @Override
    protected void method_70905(GuiBlockRenderState pictureInPictureRenderState, class_4587 poseStack) {
        pictureInPictureRenderState.startRender(poseStack, this.field_59933);
    }

    protected String method_70906() {
        return "BM block gui renderer";
    }

    protected float method_70907(int width, int height) {
        // Returns half the width as a float, e.g. width 140 gives 70.0; height is ignored.
        return width / 2.0F;
    }



}
