/*
 * Carries a position and a tag, and the buffer constructor must read them in the same order that
 * write puts them: position first, then tag. On handling, it looks up the entry stored under that
 * position in the accessor's getBlocksData2 map and passes the tag to it through setServerTag.
 */
package net.sydaren.network;

import net.sydaren.utils.BlockInPlayer2;
import net.sydaren.utils.PlayerAccessor;
import net.sydaren.utils.coords.InPlayerBlockPos;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_310;

public class ClientBoundServerBlockEntityTagPacket implements BlockMorphPacket {
    public static final String ID = "client_bound_server_block_entity_packet";
    InPlayerBlockPos pos;
    class_2487 tag;
    public ClientBoundServerBlockEntityTagPacket(InPlayerBlockPos pos, class_2487 tag){
        this.pos = pos;
        this.tag = tag;
    }



    /**
     * Reads the position first, then the tag, mirroring write; changing either order breaks
     * decoding.
     */
    public ClientBoundServerBlockEntityTagPacket(class_2540 buffer){
        this.pos = new InPlayerBlockPos(buffer);
        this.tag = buffer.method_10798();
    }

    @Override
    public void write(class_2540 buffer) {
        pos.write(buffer);
        buffer.method_10794(tag);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public void handle(class_1657 player) {
        // The player argument is not used; the accessor comes from
        // class_310.method_1551().field_1724, and nothing happens unless that object is a
        // PlayerAccessor whose isFullActive returns true.
        if (!(class_310.method_1551().field_1724 instanceof PlayerAccessor playerAccessor) || !playerAccessor.isFullActive())
            return;
        BlockInPlayer2 block = playerAccessor.getBlocksData2().get(this.pos);
        // A position with no entry in the map is skipped without any effect.
        if (block != null){
            block.setServerTag(this.tag);
        }
    }
}
