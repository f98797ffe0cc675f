package net.sydaren.utils.coords;

import java.util.function.BiConsumer;

import net.sydaren.utils.PlayerAccessor;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_310;

/**
 * A block position inside a morphed player: the block's offset from that player, with the
 * player's entity id.
 */
public class InPlayerBlockPos extends class_2338 {

    private final int playerId;

    public InPlayerBlockPos(class_2338 offset, int playerId) {
        super(offset.method_10263(), offset.method_10264(), offset.method_10260());
        this.playerId = playerId;
    }

    // Reads the offset and then the player id, the order write() puts them in.
    public InPlayerBlockPos(class_2540 buffer) {
        this(buffer.method_10811(), buffer.readInt());
    }

    public void write(class_2540 buffer) {
        buffer.method_10807(this);
        buffer.writeInt(playerId);
    }

    /**
     * When pos lies inside a player found in the level (on the client, the client's level when
     * none is given), hands that player and the position inside it over; otherwise does nothing.
     */
    public static void check(class_2338 pos, BiConsumer<PlayerAccessor, class_2338> action, class_1937 level, boolean client) {
        if (pos instanceof InPlayerBlockPos inPlayer) {
            if (level == null && client) level = class_310.method_1551().field_1687;
            if (level != null && level.method_8469(inPlayer.playerId) instanceof PlayerAccessor pl) action.accept(pl, inPlayer);
        }
    }
}
