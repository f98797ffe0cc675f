// Stand-in for Minecraft's ImageButton (intermediary names): drawing is left to its subclasses.
package net.minecraft;

public abstract class class_344 extends class_4185 {
    protected final class_8666 field_45356;

    public class_344(int x, int y, int width, int height, class_8666 sprites, class_4185.class_4241 onPress) {
        super(x, y, width, height, onPress);
        field_45356 = sprites;
    }
}
