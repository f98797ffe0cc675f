/*
 * An image button that draws its chosen sprite across its whole current size.
 */
package net.sydaren.screens;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_8666;

public class SoftSpritedImageButton extends class_344 {

    public SoftSpritedImageButton(int x, int y, int width, int height, class_8666 sprites, class_4185.class_4241 pressAction) {
        super(x, y, width, height, sprites, pressAction);
    }

    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float delta) {
        // The sprite comes from field_45356.method_52729, chosen by the two values method_37303
        // and method_25367.
        class_2960 resourceLocation = this.field_45356.method_52729(method_37303(), method_25367());
        // Region size and texture size are both the button's width and height, starting at 0,0, so
        // the whole texture is drawn once at 1:1, e.g. a 20x12 button draws a 20x12 texture.
        guiGraphics.method_25290(class_10799.field_56883, resourceLocation, method_46426(), method_46427(), 0.0F, 0.0F, this.field_22758, this.field_22759, this.field_22758, this.field_22759);
    }
}
