/*
 * Presses the mod's zoom keys through their bindings, ticks the client, and checks the field of
 * view from the game renderer, the yaw turn from a mouse move, and the action-bar messages written
 * to System.out. Console output goes to a buffer that press clears before each key, so each
 * assertion sees only its own message. The key handling keeps zoom level, sensitivity, smoothing
 * and the toggle in static ScopicClient fields, and the finally block resets them and the console
 * so later tests start from the defaults.
 */
package net.rallano.scopic.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_4184;
import net.rallano.scopic.ScopicClient;

/** The zoom keys, and what the renderer and the mouse make of them. */
class ZoomKeysTest {
    private final Game game = new Game();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private void key(String name, boolean down) {
        // Every binding with the matching translation key is set, then one client tick acts on it.
        for (class_304 key : KeyBindingHelper.KEYS) if (key.method_1431().equals("key.scopic." + name)) key.method_23481(down);
        game.client.host$tick();
    }

    private void press(String name, String message) {
        out.reset();
        key(name, true);
        // On failure the whole captured output is shown.
        assertTrue(out.toString().contains("[Player] (action bar) " + message), out.toString());
    }

    private double fov() {
        return game.client.field_1773.method_3196(new class_4184(), 0, true);
    }

    /** The yaw the view turns by when the cursor moves 100 across (game sensitivity 0.5 turns it 15 degrees). */
    private float turn() {
        float yaw = game.client.field_1724.method_36454();
        game.client.field_1729.host$move(100, 0);
        game.client.field_1729.method_1606();
        return game.client.field_1724.method_36454() - yaw;
    }

    @Test
    void zoomKeysNarrowTheViewAndChangeTheTurn() {
        PrintStream console = System.out;
        // With autoflush on, the message is in the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            assertEquals(70.0, fov(), 1e-9);
            assertEquals(15f, turn(), 1e-4);

            key("zoom", true); // C held: the zoom's smooth camera (on) halves the first frame's turn
            // A zoom level of 0.1 gives 70 * 0.1 = 7 degrees.
            assertEquals(7.0, fov(), 1e-6);
            assertEquals(7.5f, turn(), 1e-4);
            press("zoomin", "Magnification = 12.0x");
            // Zooming in multiplies the level by 0.9, giving 6.3 degrees.
            assertEquals(70 * 0.1 * 0.9f, fov(), 1e-6);
            press("zoomout", "Magnification = 11.0x");
            // Zooming out multiplies by 1.1, giving about 6.93.
            assertEquals(70 * 0.1 * 0.9f * 1.1f, fov(), 1e-6);
            press("sensitivityup", "Sensitivity = " + 1.1f * 1.0);
            press("smoothCam", "Smooth Camera disabled");
            // With smoothing off, a sensitivity of 1.1 turns the view 15 * 1.1 = 16.5.
            assertEquals(15f * 1.1f, turn(), 1e-4);
            press("sensitivitydown", "Sensitivity = " + 1.1f * 1.0 * 0.9f);

            key("zoom", false); // released: the game's view and turn
            assertEquals(70.0, fov(), 1e-9);
            assertEquals(15f, turn(), 1e-4);
            key("toggle", true); // Z keeps the zoom on without C
            // The toggle brings back the last level, about 6.93, without C held.
            assertEquals(70 * 0.1 * 0.9f * 1.1f, fov(), 1e-6);
            press("resetzoom", "ZoomLevel and Sensitivity has been reset");
            // A reset returns the level to 0.1 and the sensitivity to 1.0, so the turn is 15
            // again.
            assertEquals(7.0, fov(), 1e-6);
            assertEquals(15f, turn(), 1e-4);
            key("toggle", true);
            // Pressing the toggle a second time turns the zoom off.
            assertEquals(70.0, fov(), 1e-9);
            game.client.field_1690.field_1914 = true; // the game's own smooth camera is the game's again
            assertEquals(7.5f, turn(), 1e-4);
            game.client.field_1690.field_1914 = false;
            press("smoothCam", "Smooth Camera enabled");
        } finally {
            // These fields are static and would otherwise carry into other tests.
            System.setOut(console);
            key("zoom", false);
            ScopicClient.smoothCamera = true;
            ScopicClient.zoomToggled = false;
            ScopicClient.zoomLevel = 0.1;
            ScopicClient.sensitivity = 1.0;
        }
    }
}
