// Stand-in for Minecraft's WidgetSprites (intermediary names).
package net.minecraft;

public record class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused, class_2960 disabledFocused) {
    public class_2960 method_52729(boolean active, boolean focused) {
        return active ? (focused ? enabledFocused : enabled) : (focused ? disabledFocused : disabled);
    }
}
