package net.sydaren.core;

import net.sydaren.network.ClientBoundServerBlockEntityTagPacket;

public class CommonRegister {

    // Registers the mod's packets on the bus; runs on both sides.
    public static void register() {
        MainBus.register(ClientBoundServerBlockEntityTagPacket.ID, ClientBoundServerBlockEntityTagPacket::new);
    }
}
