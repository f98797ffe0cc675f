// Stand-in for Fabric API's ServerPlayNetworking: the server's receivers by channel; what it sends reaches the client's receiver in this process, as bytes.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        RECEIVERS.put(channel, handler);
    }

    public static void send(class_1657 player, class_2960 channel, class_2540 buffer) {
        ClientPlayNetworking.receive(channel, buffer.array());
    }

    /** Hands what a client sent to the receiver of its channel, if there is one. */
    public static void receive(class_1657 sender, class_2960 channel, byte[] bytes) {
        var handler = RECEIVERS.get(channel);
        if (handler != null) handler.receive(sender, new class_2540(bytes));
    }

    public interface PlayChannelHandler {
        void receive(class_1657 player, class_2540 buffer);
    }
}
