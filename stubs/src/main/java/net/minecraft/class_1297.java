// Stand-in for Minecraft's Entity (intermediary names): a 0.6 x 1.8 box in a level, with the inside-block and fluid methods the mod's mixins target.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.LongSet;
import it.unimi.dsi.fastutil.objects.Object2DoubleArrayMap;
import it.unimi.dsi.fastutil.objects.Object2DoubleMap;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1297 {
    private static int nextId;
    private final int field_5986 = nextId++;
    private class_1937 field_6002;
    private class_243 field_22467 = class_243.field_1353;
    private class_243 field_18276 = class_243.field_1353;
    private boolean sprinting, swimming;
    private final Set<class_6862<class_3611>> field_25599 = new HashSet<>();
    private final Object2DoubleMap<class_6862<class_3611>> field_5964 = new Object2DoubleArrayMap<>();

    public class_1297(class_1937 level) {
        field_6002 = level;
    }

    public int method_5628() { return field_5986; }
    public class_243 method_19538() { return field_22467; }
    public void method_5814(double x, double y, double z) { field_22467 = new class_243(x, y, z); }
    public class_243 method_18798() { return field_18276; }
    public void method_18799(class_243 velocity) { field_18276 = velocity; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean value) { sprinting = value; }
    public boolean method_5681() { return swimming; }
    public void method_5796(boolean value) { swimming = value; }
    public double method_5861(class_6862<class_3611> tag) { return field_5964.getDouble(tag); }
    public boolean method_5777(class_6862<class_3611> tag) { return field_25599.contains(tag); }
    public boolean method_5675() { return true; }
    public double method_23320() { return field_22467.field_1351 + 1.62; }
    public class_243 method_33571() { return new class_243(field_22467.field_1352, method_23320(), field_22467.field_1350); }
    public class_238 method_5829() { return method_65341(field_22467); }
    protected void method_5622(class_2680 state) {}

    protected class_238 method_65341(class_243 pos) {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3, pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    // collidedWithShapeMovingFrom: whether the box swept from one position to the other meets a box
    public boolean method_63612(class_243 from, class_243 to, List<class_238> boxes) {
        var swept = method_65341(from).method_991(method_65341(to));
        return boxes.stream().anyMatch(swept::method_994);
    }

    // checkInsideBlocks: the level's block at the end of the step applies its effect; returns the next step
    public int method_67546(class_243 from, class_243 to, class_10774.class_10775 collector, LongSet visited, int step) {
        // Only the block holding the end point is checked, and the visited set and the block's
        // inside shape are ignored. Minecraft walks every block the box passes through on its way
        // from one point to the other.
        var pos = class_2338.method_49637(to.field_1352, to.field_1351, to.field_1350);
        var state = field_6002.method_8320(pos);
        if (!state.method_26215()) {
            collector.method_67642(step);
            state.method_26178(field_6002, pos, this, collector, true);
            method_5622(state);
        }
        return step + 1;
    }

    // updateFluidHeightAndDoFluidPushing: the fluid height of the tag over the box, and the push of its flow
    public boolean method_5692(class_6862<class_3611> tag, double motionScale) {
        class_238 box = method_5829().method_1011(0.001);
        int minX = (int) Math.floor(box.field_1323);
        int maxX = (int) Math.ceil(box.field_1320);
        int minY = (int) Math.floor(box.field_1322);
        int maxY = (int) Math.ceil(box.field_1325);
        int minZ = (int) Math.floor(box.field_1321);
        int maxZ = (int) Math.ceil(box.field_1324);
        double height = 0.0;
        boolean pushed = method_5675();
        boolean found = false;
        class_243 flow = class_243.field_1353;
        int count = 0;
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    var pos = new class_2338(x, y, z);
                    var fluid = field_6002.method_8316(pos);
                    if (fluid.method_15767(tag)) {
                        double top = y + fluid.method_15763(field_6002, pos);
                        if (top >= box.field_1322) {
                            found = true;
                            height = Math.max(top - box.field_1322, height);
                            if (pushed) {
                                var push = fluid.method_15758(field_6002, pos);
                                if (height < 0.4) push = push.method_1021(height);
                                flow = flow.method_1019(push);
                                count++;
                            }
                        }
                    }
                }
            }
        }
        // The mean push is added as it is. Minecraft also normalizes it for entities other than
        // players, and it raises a nearly still entity's push to at least 0.0045.
        if (count > 0) method_18799(field_18276.method_1019(flow.method_1021(motionScale / count)));
        field_5964.put(tag, height);
        return found;
    }

    // updateSwimming: a sprinting entity in water swims
    public void method_5790() {
        var pos = class_2338.method_49637(field_22467.field_1352, field_22467.field_1351, field_22467.field_1350);
        method_5796(method_5624() && field_6002.method_8316(pos).method_15767(class_3486.field_15517));
    }

    // updateFluidOnEyes: the tags of the fluid whose surface is above the eyes
    public void method_5876() {
        field_25599.clear();
        // The eye height is used as it is, while Minecraft tests about 0.11111111 below it.
        double eyeY = method_23320();
        var pos = class_2338.method_49637(field_22467.field_1352, eyeY, field_22467.field_1350);
        var fluid = field_6002.method_8316(pos);
        if (pos.method_10264() + fluid.method_15763(field_6002, pos) > eyeY) fluid.method_40181().forEach(field_25599::add);
    }
}
