// Stand-in for Minecraft's MultiBufferSource (intermediary names): a buffer source counts its flushes.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
        public int flushes;

        // endBatch
        public void method_37104() {
            flushes++;
        }
    }
}
