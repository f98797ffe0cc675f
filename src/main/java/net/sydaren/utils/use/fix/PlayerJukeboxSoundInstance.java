/*
 * Plays one looping-free record sound per (entity id, BlockPos offset) key and keeps every live
 * instance in a static map so callers can stop it later. play builds the key from a UseController,
 * skips keys already present, then starts the sound and calls a method of the client's f_91065_
 * field with a value taken from the record. Each tick moves the sound to the owner entity plus the
 * offset while the controller there still holds one specific block, and otherwise marks it
 * inactive. stop, stopAll and a missing level remove entries and call m_119609_ on the instances.
 */
package net.sydaren.utils.use.fix;

import com.google.common.collect.Maps;

import it.unimi.dsi.fastutil.Pair;

import java.util.HashMap;

import net.sydaren.utils.PlayerAccessor;
import net.sydaren.utils.use.UseController;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.Blocks;

public class PlayerJukeboxSoundInstance extends AbstractTickableSoundInstance {
    /**
     * Shared by every instance and by the static methods; a key stays here until stop, stopAll or
     * a null level removes it.
     */
    private static final HashMap<Pair<Integer, BlockPos>, PlayerJukeboxSoundInstance> songs = Maps.newHashMap();
    private final Pair<Integer, BlockPos> data;
    private boolean active = true;

    private PlayerJukeboxSoundInstance(RecordItem recordItem, Pair<Integer, BlockPos> pair) {
        super(recordItem.m_43051_(), SoundSource.RECORDS, SoundInstance.m_235150_());
        this.data = pair;
        this.f_119573_ = 4.0F;
    }

    // tick
    @Override
    public void m_7788_() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            songs.clear();
            this.m_119609_();
            return;
        }
        Entity entity = level.m_6815_(this.data.key());
        BlockPos pos = this.data.value();
        if (entity instanceof PlayerAccessor p) {
            UseController controller = p.getUseControllers().get(pos);
            // Only this one block keeps the sound positioned and active; any other block, or an
            // owner that is not a PlayerAccessor, falls through to inactive.
            if (controller.getBlockState().m_60734_() == Blocks.f_50131_) {
                // Position is the entity coordinate plus the offset component, so an entity at x
                // 10.5 with offset x 1 gives 11.5.
                this.f_119575_ = (float) entity.m_20185_() + pos.m_123341_();
                this.f_119576_ = (float) entity.m_20186_() + pos.m_123342_();
                this.f_119577_ = (float) entity.m_20189_() + pos.m_123343_();
                active = true;
                return;
            }
        }
        active = false;
    }

    @Override
    public float m_7769_() {
        // An inactive sound returns zero here and has its y field pushed far away.
        if (!this.active) {
            this.f_119576_ = -1E4;
            return 0.0F;
        }
        return super.m_7769_();
    }

    public static void play(UseController controller, int song) {
        Item item = Item.m_41445_(song);
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (item instanceof RecordItem record && level != null && controller != null) {
            Pair<Integer, BlockPos> pair = Pair.of(controller.getOwner().m_19879_(), controller.getOffset());
            // A second play for the same key, such as entity 42 at offset (1,0,-2), does nothing
            // while the first entry remains.
            if (!PlayerJukeboxSoundInstance.songs.containsKey(pair)) {
                PlayerJukeboxSoundInstance instance = new PlayerJukeboxSoundInstance(record, pair);
                PlayerJukeboxSoundInstance.songs.put(pair, instance);
                Minecraft.m_91087_().m_91106_().m_120367_(instance);
                Minecraft.m_91087_().f_91065_.m_93055_(record.m_43050_());
            }
        }
    }

    public static void stop(UseController controller) {
        Pair<Integer, BlockPos> pair = Pair.of(controller.getOwner().m_19879_(), controller.getOffset());
        PlayerJukeboxSoundInstance instance = PlayerJukeboxSoundInstance.songs.get(pair);
        if (instance != null) {
            instance.m_119609_();
        }
        // Removal runs even when no instance was stored, so it is harmless for unknown keys.
        PlayerJukeboxSoundInstance.songs.remove(pair);
    }

    public static void stopAll(int entityId) {
        // removeIf stops and drops every entry whose key holds this entity id, whatever its
        // offset.
        PlayerJukeboxSoundInstance.songs.entrySet().removeIf(x -> {
            if (x.getKey().key() == entityId) {
                PlayerJukeboxSoundInstance instance = x.getValue();
                instance.m_119609_();
                return true;
            }
            return false;
        });
    }
}
