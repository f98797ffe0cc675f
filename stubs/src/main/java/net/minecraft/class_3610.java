// Stand-in for Minecraft's FluidState (intermediary names): a fluid's tag, height within its block and flow.
package net.minecraft;

import java.util.stream.Stream;

public class class_3610 {
    private final class_6862<class_3611> tag;
    private final float height;
    private final class_243 flow;

    /** An empty fluid has no tag. */
    public class_3610(class_6862<class_3611> tag, float height, class_243 flow) {
        this.tag = tag;
        this.height = height;
        this.flow = flow;
    }

    public boolean method_15769() { return tag == null; }
    public boolean method_15767(class_6862<class_3611> other) { return other == tag; }
    public Stream<class_6862<class_3611>> method_40181() { return Stream.ofNullable(tag); }
    public float method_15763(class_1937 level, class_2338 pos) { return height; }
    public class_243 method_15758(class_1937 level, class_2338 pos) { return flow; }

    // the fluid's box at pos, null when empty
    public class_238 method_66789(class_1937 level, class_2338 pos) {
        if (tag == null) return null;
        var box = new class_238(pos);
        return new class_238(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1322 + height, box.field_1324);
    }

    // entityInside: the fluid applies itself as the effect
    public void method_67695(class_1937 level, class_2338 pos, class_1297 entity, class_10774 applier) {
        applier.method_67541(this);
    }
}
