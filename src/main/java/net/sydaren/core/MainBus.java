package net.sydaren.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.sydaren.SydarenServer;
import net.sydaren.network.BlockMorphPacket;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * The packet bus: each packet's decoder kept under its type, and the receivers that decode and
 * handle what the other side sends.
 */
public class MainBus {
    private static final Map<class_2960, Function<class_2540, BlockMorphPacket>> DECODERS = new HashMap<>();

    public static void register(String id, Function<class_2540, BlockMorphPacket> decoder) {
        DECODERS.put(class_2960.method_60655(SydarenServer.MOD_ID, id), decoder);
    }

    // Packets sent by clients are handled with the sending player.
    public static void registerServer() {
        DECODERS.forEach((type, decoder) -> ServerPlayNetworking.registerGlobalReceiver(type,
                (player, buffer) -> decoder.apply(buffer).handle(player)));
    }

    // Packets sent by the server are handled with the client's own player.
    public static void registerClient() {
        DECODERS.forEach((type, decoder) -> ClientPlayNetworking.registerGlobalReceiver(type,
                (client, buffer) -> decoder.apply(buffer).handle(client.field_1724)));
    }
}
