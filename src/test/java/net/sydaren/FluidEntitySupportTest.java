/*
 * Tests how blocks carried by a player at (0,64,0) act on another entity in the same level: inside
 * effects during movement, carried water's height and push, swimming, eye submersion, and the
 * entityInside setting. Each test gets a new level, player and entity, and the settings helper
 * rewrites the config file and clears Config's cache.
 */
package net.sydaren;

import static net.sydaren.Morphed.FLOWING_WATER;
import static net.sydaren.Morphed.carry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.sydaren.utils.PlayerAccessor;
import net.sydaren.utils.config.Config;
import net.minecraft.class_10774;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3486;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A morphed player stands at (0, 64, 0); its carried blocks fill the cells above that corner. */
class FluidEntitySupportTest {
    private final class_1937 level = new class_1937();
    private final class_1657 player = new class_1657(level);
    private final class_1297 entity = new class_1297(level);

    @BeforeEach
    void placeEntities() {
        // A block carried at offset (0,y,0) occupies the cell from 64+y to 65+y.
        player.method_5814(0, 64, 0);
        level.method_8649(player);
        level.method_8649(entity);
    }

    /**
     * Moves the entity straight up one block, ending at height y at x = z = 0.2 above the player's
     * corner, and returns the effects the collector recorded as applied.
     */
    private List<Object> effectsMovingTo(double y) {
        var collector = new class_10774.class_10775();
        entity.method_67546(new class_243(0.2, y - 1, 0.2), new class_243(0.2, y, 0.2), collector, new LongOpenHashSet(), 0);
        return collector.applied;
    }

    private static void settings(String json) throws Exception {
        var file = Path.of("config", "sydaren.json");
        Files.createDirectories(file.getParent());
        // Files.delete throws NoSuchFileException when the file is absent, so null is passed only
        // after a write.
        if (json == null) Files.delete(file);
        else Files.writeString(file, json);
        var instance = Config.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the cached instance makes the next getInstance read the file again.
        instance.set(null, null);
    }

    @Test
    void carriedBlocksApplyTheirInsideEffects() {
        carry(player, 0, 0, 0, class_2246.field_10343);
        carry(player, 0, 1, 0, class_2246.field_10382);
        // Ending at 63.1 touches only the chest's cell, 64 to 65; ending at 65.05 touches only the
        // water's cell, 65 to 66, whose fluid state applies; ending at 70 is clear of both.
        assertEquals(List.of(class_2246.field_10343), effectsMovingTo(63.1));
        assertEquals(List.of(class_2246.field_10382.method_26227()), effectsMovingTo(65.05));
        assertEquals(List.of(), effectsMovingTo(70));
    }

    @Test
    void noEffectWhenTheSettingIsOffOrNothingIsCarried() throws Exception {
        carry(player, 0, 0, 0, class_2246.field_10343);
        // The written file replaces the defaults entirely, and its false stops the effect.
        settings("{\"entityInside\": false}");
        try {
            assertEquals(List.of(), effectsMovingTo(63.1));
        } finally {
            // Deleting the file in finally puts later tests back on the bundled defaults even if
            // the assertion fails.
            settings(null);
        }
        // With the file gone the defaults apply again and the chest's effect returns.
        assertEquals(List.of(class_2246.field_10343), effectsMovingTo(63.1));
        ((PlayerAccessor) player).getBlocksData2().clear();
        // An emptied map means the player is no longer fully active, so nothing applies.
        assertEquals(List.of(), effectsMovingTo(63.1));
    }

    @Test
    void carriedWaterHasHeightAndPushes() {
        carry(player, 0, 0, 0, FLOWING_WATER);
        entity.method_5814(0.5, 64.2, 0.5);
        assertTrue(entity.method_5692(class_3486.field_15517, 0.014));
        // Half-height water in the cell 64 to 65 has its surface at 64.5, so the depth is 64.5 −
        // 64.201 = 0.299.
        double depth = 64.5 - 64.201;
        assertEquals(depth, entity.method_5861(class_3486.field_15517), 1e-9);
        // The push adds depth × 0.014 = 0.004186 along x, the direction FLOWING_WATER flows.
        assertEquals(depth * 0.014, entity.method_18798().field_1352, 1e-9);
    }

    @Test
    void sprintingInCarriedWaterSwims() {
        carry(player, 0, 0, 0, class_2246.field_10382);
        entity.method_5814(0.5, 64.2, 0.5);
        entity.method_5728(true);
        // With the entity at 64.2 inside full carried water and sprinting set, this update must
        // leave method_5681 true.
        entity.method_5790();
        assertTrue(entity.method_5681());
    }

    @Test
    void eyesUnderCarriedWaterAreInWater() {
        // Full water at offset (0,1,0) fills the cell 65 to 66, above the entity standing at 64.
        carry(player, 0, 1, 0, class_2246.field_10382);
        entity.method_5814(0.5, 64, 0.5);
        entity.method_5876();
        assertTrue(entity.method_5777(class_3486.field_15517));
    }

    @Test
    void surfaceBelowTheEyesLevelWaterAndLevelFluidsForSwimming() {
        carry(player, 0, 1, 0, FLOWING_WATER);
        entity.method_5814(0.5, 64, 0.5);
        entity.method_5876();
        // With the carried water only half a block high, the same check must come out false.
        assertFalse(entity.method_5777(class_3486.field_15517));

        var swimmer = new class_1297(level);
        level.method_8649(swimmer);
        swimmer.method_5814(5.5, 64.2, 5.5);
        level.method_8501(new class_2338(5, 64, 5), class_2246.field_10382);
        // Water set in the level far from the carried cells is checked in the same way as carried
        // water.
        assertTrue(swimmer.method_5692(class_3486.field_15517, 0.014));
        // The expected depth is 64 + 8/9 − 64.201 ≈ 0.6879 for the level's water block.
        assertEquals(64 + 8 / 9f - 64.201, swimmer.method_5861(class_3486.field_15517), 1e-6);

        // Lava in the level gives way to the carried water; water in the level wins over carried lava.
        carry(player, 0, 0, 0, class_2246.field_10382);
        level.method_8501(new class_2338(0, 64, 0), class_2246.field_10164);
        entity.method_5814(0.5, 64.2, 0.5);
        entity.method_5728(true);
        entity.method_5790();
        // Both orders, carried water over level lava and carried lava under level water, must
        // leave the entity swimming.
        assertTrue(entity.method_5681());
        carry(player, 0, 0, 0, class_2246.field_10164);
        level.method_8501(new class_2338(0, 64, 0), class_2246.field_10382);
        entity.method_5790();
        assertTrue(entity.method_5681());
    }
}
