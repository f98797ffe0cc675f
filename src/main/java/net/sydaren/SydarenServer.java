/*
 * Server entry point for the mod: on dedicated-server startup it hands all setup to
 * MainBus.registerServer.
 */
package net.sydaren;

import net.sydaren.core.MainBus;
import net.fabricmc.api.DedicatedServerModInitializer;

public class SydarenServer implements DedicatedServerModInitializer {

    public static final String MOD_ID = "sydaren";

    @Override
    public void onInitializeServer() {
        MainBus.registerServer();
    }

}
