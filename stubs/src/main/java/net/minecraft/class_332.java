// Stand-in for Minecraft's GuiGraphics (intermediary names): records what is drawn into its render state.
package net.minecraft;

import java.util.List;

public class class_332 {
    public final class_11246 field_44659 = new class_11246();

    // enableScissor
    public void method_44379(int x0, int y0, int x1, int y1) {
        field_44659.scissorArea = new class_8030(x0, y0, x1 - x0, y1 - y0);
    }

    // blit
    public void method_25290(Object pipeline, class_2960 sprite, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        field_44659.blits.add(List.of(pipeline, sprite, x, y, u, v, width, height, textureWidth, textureHeight));
    }
}
