package net.sydaren.network;

import net.sydaren.SydarenServer;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * A packet of this mod: its type is sydaren:<id>, the type MainBus registers it under.
 */
public interface BlockMorphPacket extends Packet {
    void write(class_2540 buffer);
    String getId();
    void handle(class_1657 player);

    @Override
    default class_2960 getType() {
        return class_2960.method_60655(SydarenServer.MOD_ID, getId());
    }
}
