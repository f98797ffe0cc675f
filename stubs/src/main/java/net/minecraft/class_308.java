// Stand-in for Minecraft's Lighting (intermediary names): keeps the entry it was last set up for.
package net.minecraft;

public class class_308 {
    public class_11274 setUpFor;

    public void method_71034(class_11274 entry) {
        setUpFor = entry;
    }

    public enum class_11274 {
        field_60028
    }
}
