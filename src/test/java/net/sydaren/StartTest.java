/*
 * Launches the client and then the server with standard output captured, and checks the exact
 * entrypoint lines: the main entrypoint runs before each side's own, once per launch. It then
 * checks that a new player and a new player render state implement the mod's accessor interfaces.
 */
package net.sydaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.sydaren.utils.PlayerAccessor;
import net.sydaren.utils.accessors.AvatarRenderStateAccessor;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_10055;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void bothSidesRunTheirEntrypointsWithTheMixinsApplied() throws Exception {
        var out = new ByteArrayOutputStream();
        var console = System.out;
        // Autoflush sends every printed line to the buffer at once; output is restored in finally
        // so a failed launch does not leave it captured.
        System.setOut(new PrintStream(out, true));
        try {
            Launcher.start("client");
            Launcher.start("server");
        } finally {
            System.setOut(console);
        }
        // Line separators are normalized to \n so the comparison holds on any platform.
        assertEquals("""
                Entrypoint main: net.sydaren.SydarenCommon
                Entrypoint client: net.sydaren.SydarenClient
                Entrypoint main: net.sydaren.SydarenCommon
                Entrypoint server: net.sydaren.SydarenServer
                """, out.toString().replace(System.lineSeparator(), "\n"));
        // These instance checks pass only if the mixins were applied to the classes.
        assertInstanceOf(PlayerAccessor.class, new class_1657(new class_1937()));
        assertInstanceOf(AvatarRenderStateAccessor.class, new class_10055());
    }
}
