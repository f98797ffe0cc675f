// Stand-in for Minecraft's BlockState (intermediary names): a block's fluid, inside shape and light emission.
package net.minecraft;

public class class_2680 {
    private final class_3610 fluid;
    private final class_265 insideShape;
    private final int lightEmission;

    public class_2680(class_3610 fluid, class_265 insideShape, int lightEmission) {
        this.fluid = fluid;
        this.insideShape = insideShape;
        this.lightEmission = lightEmission;
    }

    public boolean method_26215() { return this == class_2246.field_10124; }
    public class_3610 method_26227() { return fluid; }
    public int method_26213() { return lightEmission; }
    public class_265 method_64025(class_1937 level, class_2338 pos, class_1297 entity) { return insideShape; }

    // entityInside: the block applies itself as the effect
    public void method_26178(class_1937 level, class_2338 pos, class_1297 entity, class_10774 applier, boolean intersects) {
        applier.method_67541(this);
    }
}
