/*
 * Wraps a Level for a UseController so that one block's logic runs with positions taken relative
 * to the controller's owner. Block reads and writes, sounds and events go through calculateRealPos
 * and the owner's coordinates, then reach realLevel or are broadcast as
 * ClientBoundBlockEventPacket packets on the server. realBlockPosMode decides whether states come
 * from the owner's PlayerAccessor block map or from the real world, with the controller's own
 * block standing at offset.
 */
package net.sydaren.utils.use;

import java.util.ArrayList;
import java.util.List;

import net.sydaren.network.blockFix.ClientBoundBlockEventPacket;
import net.sydaren.utils.MorphUtils;
import net.sydaren.utils.MultiBlockLevel;
import net.sydaren.utils.PlayerAccessor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UseLevel extends MultiBlockLevel {

    protected final UseController useController;
    /**
     * Defaults to false, so state reads use the owner's block map until setRealBlockPosMode(true)
     * is called.
     */
    private boolean realBlockPosMode;
    /**
     * Captured once from the controller at construction.
     */
    private final BlockPos offset;

    public UseLevel(Level level, boolean client, UseController controller) {
        super(level, client);
        this.useController = controller;
        this.offset = controller.getOffset();
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        // pos is ignored: every lookup returns the controller's block entity, which may be null.
        return useController.getBlockEntity();
    }

    @Override
    public boolean m_6933_(BlockPos blockPos, BlockState blockState, int flags, int recursionLeft) {
        // The translated position is passed on to MultiBlockLevel's own implementation.
        BlockPos pos = calculateRealPos(blockPos);
        return super.m_6933_(pos, blockState, flags, recursionLeft);
    }

    public void setRealBlockPosMode(boolean b) {
        realBlockPosMode = b;
    }

    @Override
    @NotNull
    public List<? extends Player> m_6907_() {
        // The list is copied so that removing the owner does not alter realLevel's list; the owner
        // is hidden only here.
        ArrayList<? extends Player> pls = new ArrayList<>(realLevel.m_6907_());
        pls.remove(useController.getOwner());
        return pls;
    }

    @Override
    public BlockState m_8055_(BlockPos blockPos) {
        // Real-mode example: owner block coordinates (10, 64, -5) and query (11, 65, -5) give (1,
        // 1, 0). If that equals offset, the controller's state is returned; otherwise the real
        // world is read at the untranslated blockPos.
        BlockPos pos = calculateRealPos(blockPos);
        if (realBlockPosMode) {
            if (pos.equals(offset)) {
                return useController.getBlockState();
            }
            return realLevel.m_8055_(blockPos);
        } else {
            // Outside real mode, pos keys the owner's block map, and a missing entry yields the
            // default state of Blocks.f_50016_.
            BlockState st = (BlockState) ((PlayerAccessor) useController.getOwner()).getBlocks().get(pos);
            if (st == null)
                return Blocks.f_50016_.m_49966_();
            else return st;
        }
    }

    @Override
    public void m_151543_(BlockPos pos) {
        // Any call, whatever pos, only asks the controller to check for changes.
        useController.checkChanges();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        // Entities go straight to realLevel with no position translation.
        return realLevel.m_7967_(entity);
    }

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Player owner = useController.getOwner();
        // The world position is the translated pos plus 0.5 for the block centre plus the owner's
        // coordinates. For example, relative x 1 with owner x 10.3 gives 11.8.
        pos = calculateRealPos(pos);
        realLevel.m_6263_(player, pos.m_123341_() + 0.5 + owner.m_20185_(), pos.m_123342_() + 0.5 + owner.m_20186_(), pos.m_123343_() + 0.5 + owner.m_20189_(), sound, source, volume, pitch);
    }

    @Override
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        Player owner = useController.getOwner();
        // Uses the same centring and owner shift as m_5594_, then forwards to realLevel.m_7785_.
        pos = calculateRealPos(pos);
        realLevel.m_7785_(pos.m_123341_() + 0.5 + owner.m_20185_(), pos.m_123342_() + 0.5 + owner.m_20186_(), pos.m_123343_() + 0.5 + owner.m_20189_(), sound, source, volume, pitch, distanceDelay);
    }

    @Override
    public void m_262808_(@org.jetbrains.annotations.Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch, long seed) {
        Player owner = useController.getOwner();
        // Coordinates are shifted by the owner's position only outside real mode, and only when
        // they do not already fall in the owner's block. For example, x 0.5 with owner x 10.3
        // becomes 10.8.
        if (!realBlockPosMode && !BlockPos.m_274561_(x, y, z).equals(useController.getOwner().m_20183_())) {
            x = x + owner.m_20185_();
            y = y + owner.m_20186_();
            z = z + owner.m_20189_();
        }
        realLevel.m_262808_(player, x, y, z, sound, source, volume, pitch, seed);
    }

    @Override
    public void m_7696_(BlockPos blockPos, Block block, int type, int data) {
        // The event is checked against the controller's state at offset, and blockPos and block
        // are ignored; only a true result is forwarded.
        if (useController.getBlockState().m_60677_(this, offset, type, data)) {
            // Only a server-side level, where f_46443_ is false, broadcasts the event to clients.
            if (!realLevel.f_46443_) {
                MorphUtils.sendAll(ClientBoundBlockEventPacket.blockEvent(useController.getOwner().m_19879_(), useController.getOffset(), type, data));
            }
        }
    }

    @Override
    public void m_5898_(@org.jetbrains.annotations.Nullable Player player, int type, BlockPos blockPos, int data) {
        // Level events 1010 and 1011 are remapped to -2 and -3 before sending; all other types
        // pass through unchanged.
        if (type == 1010)
            type = -2;
        if (type == 1011)
            type = -3;
        if (!realLevel.f_46443_) {
            ClientBoundBlockEventPacket packet = ClientBoundBlockEventPacket.levelEvent(useController.getOwner().m_19879_(), useController.getOffset(), type, data);
            // A null player sends to everyone, and a player that is not a ServerPlayer is sent
            // nothing.
            if (player == null) {
                MorphUtils.sendAll(packet);
            } else if (player instanceof ServerPlayer pl) {
                MorphUtils.sendPlayer(packet, pl);
            }
        }
    }

    /**
     * In real mode, or when the position is the owner's own block position, returns it relative to the owner;
     * otherwise returns the initial position unchanged
     */
    private BlockPos calculateRealPos(BlockPos blockPos) {
        // Example: in normal mode a blockPos equal to the owner's block (10, 64, -5) becomes (0,
        // 0, 0), and any other position is returned as given.
        if (realBlockPosMode || blockPos.equals(useController.getOwner().m_20183_())) {
            int x = blockPos.m_123341_() - useController.getOwner().m_146903_();
            int y = blockPos.m_123342_() - useController.getOwner().m_146904_();
            int z = blockPos.m_123343_() - useController.getOwner().m_146907_();
            return new BlockPos(x, y, z);
        } else return blockPos;
    }

}
