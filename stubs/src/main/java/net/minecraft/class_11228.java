// Stand-in for Minecraft's GuiRenderer (intermediary names): draws each picture-in-picture state with the renderer registered for its class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11228 {
    public final Map<Class<?>, class_11239<?>> field_59922 = new HashMap<>();

    // render
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_70890(class_11246 state) {
        for (var pictureInPicture : state.pictureInPictureStates) {
            ((class_11239) field_59922.get(pictureInPicture.getClass())).method_70900(pictureInPicture);
        }
    }
}
