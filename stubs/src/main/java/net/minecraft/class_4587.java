// Stand-in for Minecraft's PoseStack (intermediary names): nothing is transformed here.
package net.minecraft;

public class class_4587 {
}
