// Stand-in for Minecraft's PictureInPictureRenderer (intermediary names): renders a state with its own buffer source.
package net.minecraft;

public abstract class class_11239<T extends class_11256> {
    protected final class_4597.class_4598 field_59933;

    protected class_11239(class_4597.class_4598 bufferSource) {
        field_59933 = bufferSource;
    }

    public abstract Class<T> method_70903();

    protected abstract void method_70905(T state, class_4587 poseStack);

    // prepare
    public void method_70900(T state) {
        method_70905(state, new class_4587());
    }
}
