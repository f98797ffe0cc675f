// Stand-in for Minecraft's ClientLevel (intermediary names).
package net.minecraft;

public class class_638 extends class_1937 {
}
