// Stand-in for Minecraft's FluidTags (intermediary names).
package net.minecraft;

public class class_3486 {
    public static final class_6862<class_3611> field_15517 = new class_6862<>();
    public static final class_6862<class_3611> field_15518 = new class_6862<>();
}
