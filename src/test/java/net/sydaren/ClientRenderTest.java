/*
 * Tests the client rendering hooks: the state and light used at positions inside a player carrying
 * blocks, the preview drawn by the renderer SydarenClient registers, the sprite
 * SoftSpritedImageButton picks for its state, and the fields added to graphics objects and player
 * render states. JUnit builds a new instance per test, so each test replaces the shared client's
 * level.
 */
package net.sydaren;

import static net.sydaren.Morphed.carry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.sydaren.screens.GuiBlockRenderState;
import net.sydaren.screens.SoftSpritedImageButton;
import net.sydaren.utils.accessors.AvatarRenderStateAccessor;
import net.sydaren.utils.accessors.ClientLevelAccessor;
import net.sydaren.utils.accessors.GuiAccessor;
import net.sydaren.utils.accessors.RenderStateAccessor;
import net.sydaren.utils.render.MorphedPlayerRenderState;
import net.minecraft.class_10055;
import net.minecraft.class_10799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_765;
import net.minecraft.class_778;
import net.minecraft.class_8030;
import net.minecraft.class_8666;

import org.junit.jupiter.api.Test;

class ClientRenderTest {
    private final class_310 client = class_310.method_1551();
    /**
     * This assignment in the field initializer gives every test its own fresh level.
     */
    private final class_638 level = client.field_1687 = new class_638();
    /**
     * The renderer records the state and light of its latest call in usedState and usedLight,
     * which the assertions read back.
     */
    private final class_778 renderer = new class_778();

    @Test
    void blocksInsideAPlayerRenderWithTheCarriedState() {
        var player = new class_746(level);
        // The player is added to the level so that a lookup by the player id stored in a carried
        // position can find it.
        level.method_8649(player);
        // For a chest at (0,0,0) and a block at (0,1,0), both renderer methods, given the carried
        // position, must use the carried state object itself.
        for (var carried : List.of(carry(player, 0, 0, 0, class_2246.field_10343), carry(player, 0, 1, 0, class_2246.field_10164))) {
            renderer.method_3361(level, carried.getPos(), 0);
            assertSame(carried.getBlockState(), renderer.usedState);
            renderer.method_3373(level, carried.getPos(), 0);
            assertSame(carried.getBlockState(), renderer.usedState);
            // The expected light comes only from the carried state's method_26213 value, with 0 as
            // the second argument.
            assertEquals(class_765.method_23687(carried.getBlockState().method_26213(), 0), renderer.usedLight);
        }
        ((ClientLevelAccessor) level).setSpecialRenderingMode(true);
        renderer.method_3373(level, carry(player, 0, 2, 0, class_2246.field_10343).getPos(), 0);
        assertEquals(class_765.method_23687(15, 15), renderer.usedLight);
    }

    @Test
    void plainPositionsKeepTheLevelsStateAndLight() {
        // A plain class_2338 is not an InPlayerBlockPos, so the block the player carries at the
        // same offset must not affect this position.
        var pos = new class_2338(0, 0, 0);
        level.method_8501(pos, class_2246.field_10164);
        var player = new class_746(level);
        level.method_8649(player);
        carry(player, 0, 0, 0, class_2246.field_10343);
        renderer.method_3361(level, pos, 0);
        assertSame(class_2246.field_10164, renderer.usedState);
        renderer.method_3373(level, pos, 0);
        assertSame(class_2246.field_10164, renderer.usedState);
        // The level's own block is expected to give method_23687(15, 0).
        assertEquals(class_765.method_23687(15, 0), renderer.usedLight);
    }

    @Test
    void aBlockPreviewIsDrawnByTheRegisteredRenderer() {
        var graphics = new class_332();
        graphics.method_44379(0, 0, 100, 100);
        var calls = new ArrayList<List<Object>>();
        // The callback records, at draw time, the buffer, the pose, the buffer's flush count and
        // the lighting the game renderer is set up for.
        var state = new GuiBlockRenderState(graphics, 80, 90, 2f, (buffer, pose) -> calls.add(List.of(buffer, pose, buffer.flushes,
                client.field_1773.method_71114().setUpFor)));
        // The render state is built from x 80, y 90 and scale 2 on a graphics object given the
        // area (0,0,100,100), and must report the rectangle (10,20,90,80).
        assertEquals(new class_8030(10, 20, 90, 80), state.comp_4274());

        // Adding the state and handing the graphics state to the GUI renderer must reach the
        // registered renderer exactly once.
        graphics.field_44659.method_70922(state);
        client.field_1773.field_59974.method_70890(graphics.field_44659);
        assertEquals(1, calls.size());
        var buffer = (class_4597.class_4598) calls.getFirst().get(0);
        // Drawing happens before any flush and under lighting field_60028; afterwards the buffer
        // has been flushed exactly once.
        assertEquals(List.of(buffer, calls.getFirst().get(1), 0, class_308.class_11274.field_60028), calls.getFirst());
        assertEquals(1, buffer.flushes);
    }

    @Test
    void aSoftSpritedButtonStretchesTheSpriteOfItsState() {
        // The four ids are passed in constructor order and read back through enabledFocused() and
        // disabled().
        var sprites = new class_8666(class_2960.method_60655("sydaren", "on"), class_2960.method_60655("sydaren", "off"),
                class_2960.method_60655("sydaren", "on_hover"), class_2960.method_60655("sydaren", "off_hover"));
        var button = new SoftSpritedImageButton(10, 20, 30, 40, sprites, pressed -> {});
        var graphics = new class_332();
        // Cursor at (15,25) lies inside the 30 by 40 button at (10,20) while the button is active,
        // so the first blit must use enabledFocused.
        button.method_25394(graphics, 15, 25, 0);
        // With field_22763 false and the cursor at (0,0), outside the button, the second blit must
        // use disabled.
        button.field_22763 = false;
        button.method_25394(graphics, 0, 0, 0);
        // Each blit draws the whole sprite at the button's corner at the button's 30 by 40 size,
        // from texture start 0,0.
        assertEquals(List.of(
                List.of(class_10799.field_56883, sprites.enabledFocused(), 10, 20, 0f, 0f, 30, 40, 30, 40),
                List.of(class_10799.field_56883, sprites.disabled(), 10, 20, 0f, 0f, 30, 40, 30, 40)), graphics.field_44659.blits);
    }

    @Test
    void guiAccessorGivesTheGraphicsRenderState() {
        var graphics = new class_332();
        // The accessor must hand back the identical field_44659 object, not a copy.
        assertSame(graphics.field_44659, GuiAccessor.extractStateFrom(graphics));
    }

    @Test
    void playerRenderStatesKeepTheirMorphedStatePlayerAndDelta() {
        var state = new class_10055();
        var storage = ((AvatarRenderStateAccessor) state).getMorphedRenderStateStorage();
        // Storage is created once per render state and returned again on every call; another
        // render state gets its own.
        assertSame(storage, ((AvatarRenderStateAccessor) state).getMorphedRenderStateStorage());
        assertNotSame(storage, ((AvatarRenderStateAccessor) new class_10055()).getMorphedRenderStateStorage());
        var morphed = new MorphedPlayerRenderState();
        storage.set(morphed);
        assertSame(morphed, ((AvatarRenderStateAccessor) state).getMorphedRenderStateStorage().get());

        var accessor = (RenderStateAccessor) state;
        // getPlayer is null until loadPlayer runs; afterwards getPl returns the loaded player.
        assertNull(accessor.getPlayer());
        var player = new class_742(level);
        accessor.loadPlayer(player);
        assertSame(player, accessor.getPl());
        // tick() must return the same holder on each call, since a value set through one call is
        // read through the next.
        accessor.tick().setValue(0.5f);
        assertEquals(0.5f, accessor.tick().floatValue());
    }
}
