// Stand-in for Minecraft's InsideBlockEffectApplier (intermediary names): takes the effects of blocks an entity is inside.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_10774 {
    // apply
    void method_67541(Object effect);

    // StepBasedCollector: keeps the effects applied, in order
    class class_10775 implements class_10774 {
        public final List<Object> applied = new ArrayList<>();

        @Override
        public void method_67541(Object effect) { applied.add(effect); }

        // advanceStep
        public void method_67642(int step) {}
    }
}
