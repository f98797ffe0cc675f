// Stand-in for Minecraft's Fluid (intermediary names): only the type that fluid tags name.
package net.minecraft;

public abstract class class_3611 {
}
