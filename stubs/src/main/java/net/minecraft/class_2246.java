// Stand-in for Minecraft's Blocks (intermediary names): holds the default states of the few blocks used here.
package net.minecraft;

public class class_2246 {
    private static final class_3610 NO_FLUID = new class_3610(null, 0, class_243.field_1353);
    public static final class_2680 field_10124 = new class_2680(NO_FLUID, class_259.method_1073(), 0);
    public static final class_2680 field_10343 = new class_2680(NO_FLUID, class_259.method_1077(), 0);
    public static final class_2680 field_10382 = new class_2680(new class_3610(class_3486.field_15517, 8 / 9f, class_243.field_1353), class_259.method_1073(), 0);
    public static final class_2680 field_10164 = new class_2680(new class_3610(class_3486.field_15518, 8 / 9f, class_243.field_1353), class_259.method_1073(), 15);
}
