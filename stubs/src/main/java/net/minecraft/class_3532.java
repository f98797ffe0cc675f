// Stand-in for Minecraft's Mth (intermediary names).
package net.minecraft;

public class class_3532 {
    public static double method_33723(double value) {
        return value * value;
    }
}
