// Stand-in for Minecraft's VoxelShape (intermediary names): a shape made of boxes.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    public class_265 method_64034(class_243 by) {
        return new class_265(boxes.stream().map(box -> box.method_997(by)).toList());
    }

    public List<class_238> method_1090() {
        return boxes;
    }
}
