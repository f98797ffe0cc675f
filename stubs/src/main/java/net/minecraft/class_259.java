// Stand-in for Minecraft's Shapes (intermediary names): the full block and the empty shape.
package net.minecraft;

import java.util.List;

public class class_259 {
    private static final class_265 BLOCK = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    private static final class_265 EMPTY = new class_265(List.of());

    public static class_265 method_1077() { return BLOCK; }
    public static class_265 method_1073() { return EMPTY; }
}
