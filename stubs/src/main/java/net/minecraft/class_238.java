// Stand-in for Minecraft's AABB (intermediary names): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    /**
     * The coordinates are kept as given. Minecraft's AABB sorts each pair so min never exceeds
     * max, so here a box given max before min stays inverted and meets nothing.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_1323 = minX;
        field_1322 = minY;
        field_1321 = minZ;
        field_1320 = maxX;
        field_1325 = maxY;
        field_1324 = maxZ;
    }

    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    public class_238 method_997(class_243 by) {
        return new class_238(field_1323 + by.field_1352, field_1322 + by.field_1351, field_1321 + by.field_1350,
                field_1320 + by.field_1352, field_1325 + by.field_1351, field_1324 + by.field_1350);
    }

    public class_238 method_996(class_2338 by) {
        return method_997(new class_243(by.method_10263(), by.method_10264(), by.method_10260()));
    }

    // deflate
    public class_238 method_1011(double by) {
        return new class_238(field_1323 + by, field_1322 + by, field_1321 + by, field_1320 - by, field_1325 - by, field_1324 - by);
    }

    // minmax
    public class_238 method_991(class_238 o) {
        return new class_238(Math.min(field_1323, o.field_1323), Math.min(field_1322, o.field_1322), Math.min(field_1321, o.field_1321),
                Math.max(field_1320, o.field_1320), Math.max(field_1325, o.field_1325), Math.max(field_1324, o.field_1324));
    }

    public boolean method_994(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325 && field_1325 > o.field_1322
                && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    public boolean method_1006(class_243 p) {
        return p.field_1352 >= field_1323 && p.field_1352 < field_1320 && p.field_1351 >= field_1322 && p.field_1351 < field_1325
                && p.field_1350 >= field_1321 && p.field_1350 < field_1324;
    }
}
