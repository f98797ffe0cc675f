// Stand-in for Minecraft's GameRenderer (intermediary names): its lighting and GUI renderer.
package net.minecraft;

public class class_757 {
    private final class_308 lighting = new class_308();
    public final class_11228 field_59974 = new class_11228();

    public class_308 method_71114() {
        return lighting;
    }
}
