// Stand-in for Minecraft's PictureInPictureRenderState (intermediary names).
package net.minecraft;

public interface class_11256 {
    // getBounds: the area met with the scissor area, when there is one
    static class_8030 method_71535(int x0, int y0, int x1, int y1, class_8030 scissorArea) {
        var area = new class_8030(x0, y0, x1 - x0, y1 - y0);
        return scissorArea == null ? area : scissorArea.method_49701(area);
    }
}
