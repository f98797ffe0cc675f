// Stand-in for Minecraft's CompoundTag (intermediary names): named int values only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 {
    private final Map<String, Integer> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }
    public int method_10550(String key) { return values.getOrDefault(key, 0); }
    public Set<String> method_10541() { return values.keySet(); }
}
