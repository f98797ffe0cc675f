// Stand-in for Minecraft's GuiRenderState (intermediary names): what a screen submitted, and its scissor area.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11246 {
    class_8030 scissorArea;
    public final List<class_11256> pictureInPictureStates = new ArrayList<>();
    public final List<List<Object>> blits = new ArrayList<>();

    public class_8030 method_70863() {
        return scissorArea;
    }

    // submitPicturesInPictureState
    public void method_70922(class_11256 state) {
        pictureInPictureStates.add(state);
    }
}
