// Stand-in for Minecraft's LightTexture (intermediary names).
package net.minecraft;

public class class_765 {
    // pack
    public static int method_23687(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}
