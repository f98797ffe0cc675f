// Stand-in for Minecraft's PlayerRenderState (intermediary names).
package net.minecraft;

public class class_10055 {
}
