/*
 * On client start, installs receivers for every packet decoder already in MainBus, then registers
 * GuiBlockRenderer as a special GUI element renderer.
 */
package net.sydaren;

import net.sydaren.core.MainBus;
import net.sydaren.screens.GuiBlockRenderer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;

/**
 * Fabric runs this entrypoint on the client, after SydarenCommon.
 */
public class SydarenClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // This covers only decoders already in MainBus; a decoder registered after this call gets
        // no client receiver.
        MainBus.registerClient();
        // The renderer is built on the vertex consumer buffer that the registry's context
        // supplies.
        SpecialGuiElementRegistry.register(context -> new GuiBlockRenderer(context.vertexConsumers()));
    }

}
