// Stand-in for Fabric API's SpecialGuiElementRegistry: each factory's renderer joins the client's GUI renderer under the state class it draws.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_11239;
import net.minecraft.class_310;
import net.minecraft.class_4597;

public final class SpecialGuiElementRegistry {
    public static void register(Factory factory) {
        var client = class_310.method_1551();
        var renderer = factory.createSpecialRenderer(new Context(client, new class_4597.class_4598()));
        client.field_1773.field_59974.field_59922.put(renderer.method_70903(), renderer);
    }

    public interface Factory {
        class_11239<?> createSpecialRenderer(Context context);
    }

    public record Context(class_310 client, class_4597.class_4598 vertexConsumers) {
    }
}
