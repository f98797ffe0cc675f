// Stand-in for Minecraft's BlockPos (intermediary names): integer block coordinates, equal by value.
package net.minecraft;

/**
 * Unlike Minecraft's BlockPos, which extends Vec3i and has many more operations, this stub has no
 * superclass and only these methods.
 */
public class class_2338 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);
    private final int field_11175;
    private final int field_11174;
    private final int field_11173;

    public class_2338(int x, int y, int z) {
        field_11175 = x;
        field_11174 = y;
        field_11173 = z;
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int method_10263() { return field_11175; }
    public int method_10264() { return field_11174; }
    public int method_10260() { return field_11173; }

    public class_2338 method_10059(class_2338 other) {
        return new class_2338(field_11175 - other.field_11175, field_11174 - other.field_11174, field_11173 - other.field_11173);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.field_11175 == field_11175 && p.field_11174 == field_11174 && p.field_11173 == field_11173;
    }

    @Override
    public int hashCode() {
        return (field_11174 + field_11173 * 31) * 31 + field_11175;
    }
}
