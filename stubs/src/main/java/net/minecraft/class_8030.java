// Stand-in for Minecraft's ScreenRectangle (intermediary names): x, y, width and height.
package net.minecraft;

public record class_8030(int x, int y, int width, int height) {
    // intersection, null when the two do not meet
    public class_8030 method_49701(class_8030 o) {
        int x0 = Math.max(x, o.x), y0 = Math.max(y, o.y);
        int x1 = Math.min(x + width, o.x + o.width), y1 = Math.min(y + height, o.y + o.height);
        return x0 < x1 && y0 < y1 ? new class_8030(x0, y0, x1 - x0, y1 - y0) : null;
    }
}
