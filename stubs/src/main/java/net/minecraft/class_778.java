// Stand-in for Minecraft's ModelBlockRenderer (intermediary names): each render reads the block state at its position and keeps what it used.
package net.minecraft;

public class class_778 {
    public class_2680 usedState;
    public int usedLight;

    // tesselateWithAO
    public void method_3361(class_1920 level, class_2338 pos, int overlay) {
        usedState = level.method_8320(pos);
    }

    // tesselateWithoutAO: lit by the state's own light, no sky light
    public void method_3373(class_1920 level, class_2338 pos, int overlay) {
        usedState = level.method_8320(pos);
        int blockLight = usedState.method_26213();
        int skyLight = 0;
        int light = class_765.method_23687(blockLight, skyLight);
        usedLight = light;
    }
}
