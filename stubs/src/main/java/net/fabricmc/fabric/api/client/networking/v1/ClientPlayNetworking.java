// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers by channel; what it sends reaches the server's receiver in this process, as bytes.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        RECEIVERS.put(channel, handler);
    }

    public static void send(class_2960 channel, class_2540 buffer) {
        ServerPlayNetworking.receive(class_310.method_1551().field_1724, channel, buffer.array());
    }

    /** Hands what the server sent to the receiver of its channel, if there is one. */
    public static void receive(class_2960 channel, byte[] bytes) {
        var handler = RECEIVERS.get(channel);
        if (handler != null) handler.receive(class_310.method_1551(), new class_2540(bytes));
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_2540 buffer);
    }
}
