// Stand-in for Minecraft's TagKey (intermediary names): a tag, equal only to itself.
package net.minecraft;

public final class class_6862<T> {
}
