// Stand-in for Minecraft's Level (intermediary names): block states by position and a list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_1920 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    /**
     * Any position not set reads as air, at any height, while Minecraft gives void air outside the
     * build height.
     */
    @Override
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124); }
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }
    public void method_8649(class_1297 entity) { entities.add(entity); }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(entity -> entity.method_5628() == id).findFirst().orElse(null);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> filter) {
        return entities.stream().filter(entity -> entity != except && entity.method_5829().method_994(box) && filter.test(entity)).toList();
    }
}
