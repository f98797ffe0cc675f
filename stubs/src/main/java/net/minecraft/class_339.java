// Stand-in for Minecraft's AbstractWidget (intermediary names): a box on screen that is hovered when the mouse is over it.
package net.minecraft;

/**
 * Hover here comes from the widget's box alone, while Minecraft's AbstractWidget also requires the
 * mouse to be inside the current scissor area.
 */
public abstract class class_339 {
    private final int field_22760, field_22761;
    public int field_22758, field_22759;
    public boolean field_22763 = true;
    protected boolean field_22762;

    protected class_339(int x, int y, int width, int height) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
    }

    public int method_46426() { return field_22760; }
    public int method_46427() { return field_22761; }
    public boolean method_37303() { return field_22763; }
    public boolean method_25367() { return field_22762; }

    public void method_25394(class_332 gui, int mouseX, int mouseY, float delta) {
        field_22762 = mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
        method_48579(gui, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 gui, int mouseX, int mouseY, float delta);
}
