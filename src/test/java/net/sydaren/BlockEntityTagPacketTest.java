/*
 * Tests that a tag packet, written to bytes and sent in either direction, is decoded through
 * MainBus and stored on the carried block whose position it names. Each test works on a fresh
 * client level and client player, and adds carried blocks with Morphed.carry.
 */
package net.sydaren;

import static net.sydaren.Morphed.carry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.sydaren.network.BlockMorphPacket;
import net.sydaren.network.ClientBoundServerBlockEntityTagPacket;
import net.sydaren.utils.coords.InPlayerBlockPos;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockEntityTagPacketTest {
    private class_746 player;

    @BeforeEach
    void joinLevel() {
        var client = class_310.method_1551();
        client.field_1687 = new class_638();
        player = client.field_1724 = new class_746(client.field_1687);
    }

    /**
     * The tag holds a single int under "Items", so the receiver's effect is checked by reading
     * that int back.
     */
    private static ClientBoundServerBlockEntityTagPacket packet(InPlayerBlockPos pos, int items) {
        var tag = new class_2487();
        tag.method_10569("Items", items);
        return new ClientBoundServerBlockEntityTagPacket(pos, tag);
    }

    /**
     * Going through the packet's own write means each send exercises decoding, not just hand-over
     * of the object.
     */
    private static class_2540 written(BlockMorphPacket packet) {
        var buffer = new class_2540();
        packet.write(buffer);
        return buffer;
    }

    @Test
    void theServersTagReachesTheCarriedBlockAtItsPosition() throws Exception {
        var chest = carry(player, 0, 0, 0, class_2246.field_10343);
        var other = carry(player, 0, 1, 0, class_2246.field_10382);
        var packet = packet(chest.getPos(), 3);
        // The type is the mod id joined with getId, which is the key MainBus stores the decoder
        // under.
        assertEquals("sydaren:client_bound_server_block_entity_packet", packet.getType().toString());

        // Only the chest at the packet's position gets the tag; the water block above it stays
        // without one.
        ServerPlayNetworking.send(player, packet.getType(), written(packet));
        assertEquals(3, chest.getServerTag().method_10550("Items"));
        assertNull(other.getServerTag());

        // The server side decodes what a client sends in the same way.
        Launcher.start("server");
        // ClientPlayNetworking.send hands the bytes to the server receiver along with the client's
        // own player, here the same player, so the other block gets 5.
        ClientPlayNetworking.send(packet.getType(), written(packet(other.getPos(), 5)));
        assertEquals(5, other.getServerTag().method_10550("Items"));
    }

    @Test
    void aPlayerCarryingNothingOrAnUnknownPositionIsLeftAlone() {
        // Offset (0,0,0) while the player carries nothing: the send must complete without an
        // exception.
        var pos = new InPlayerBlockPos(new class_2338(0, 0, 0), player.method_5628());
        var packet = packet(pos, 3);
        ServerPlayNetworking.send(player, packet.getType(), written(packet));

        // The player now carries a block, but at (0,1,0), so the packet's (0,0,0) position matches
        // no carried block and the tag stays null.
        var carried = carry(player, 0, 1, 0, class_2246.field_10343);
        ServerPlayNetworking.send(player, packet.getType(), written(packet));
        assertNull(carried.getServerTag());
    }
}
