package net.rallano.scopic;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ScopicClient implements ClientModInitializer {

    private static class_304 zoomKey;
    private static class_304 smoothCameraKey;
    private static class_304 zoomInKey;
    private static class_304 zoomOutKey;
    private static class_304 resetZoomKey;
    private static class_304 sensitivityUpKey;
    private static class_304 sensitivityDownKey;
    private static class_304 toggleZoomKey;
    private static class_304 blowKey;
    private static class_304 carryToggleKey;

    //Sets default variables for the zoom and sensitivity
    public static double zoomLevel = 0.1;
    public static double sensitivity = 1.0D;
    public static boolean zooming = false;
    public static boolean smoothCamera = true;
    public static boolean zoomToggled = false;
    @Override
    public void onInitializeClient() {
        //keybindings
        zoomKey = new class_304("key.scopic.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, "category.scopic.scopic");
        //keybinding for toggling the smooth camera
        smoothCameraKey = new class_304("key.scopic.smoothCam", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "category.scopic.scopic");

        //keybinding for changing magnification of the zoom
        zoomInKey = new class_304("key.scopic.zoomin", class_3675.class_307.field_1668, GLFW.GLFW_KEY_UP, "category.scopic.scopic");
        //keybinding for changing magnification of the zoom
        zoomOutKey = new class_304("key.scopic.zoomout", class_3675.class_307.field_1668, GLFW.GLFW_KEY_DOWN, "category.scopic.scopic");

        //keybinding for resetting the zoom level and sensitivity
        resetZoomKey = new class_304("key.scopic.resetzoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_PERIOD, "category.scopic.scopic");
        //keybinding for sensitivity
        sensitivityUpKey = new class_304("key.scopic.sensitivityup", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT, "category.scopic.scopic");
        //keybinding for sensitivity
        sensitivityDownKey = new class_304("key.scopic.sensitivitydown", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT, "category.scopic.scopic");

        //keybinding for toggling the zoom on and off
        toggleZoomKey = new class_304("key.scopic.toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Z, "category.scopic.scopic");

        //keybinding that sends the blow packet to the server
        blowKey = new class_304("key.scopic.blow", class_3675.class_307.field_1668, GLFW.GLFW_KEY_G, "category.scopic.scopic");

        //keybinding for toggling the carry stance
        carryToggleKey = new class_304("key.scopic.carrytoggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_J, "category.scopic.scopic");

        //registers all the keybindings
        KeyBindingHelper.registerKeyBinding(zoomKey);
        KeyBindingHelper.registerKeyBinding(smoothCameraKey);
        KeyBindingHelper.registerKeyBinding(zoomInKey);
        KeyBindingHelper.registerKeyBinding(zoomOutKey);
        KeyBindingHelper.registerKeyBinding(resetZoomKey);
        KeyBindingHelper.registerKeyBinding(sensitivityUpKey);
        KeyBindingHelper.registerKeyBinding(sensitivityDownKey);
        KeyBindingHelper.registerKeyBinding(toggleZoomKey);
        KeyBindingHelper.registerKeyBinding(blowKey);
        KeyBindingHelper.registerKeyBinding(carryToggleKey);


        //sets logic for the zoom keybind
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            zooming = zoomKey.method_1434();

        });
        //sets logic for smooth camera
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (smoothCameraKey.method_1434()) {
                smoothCameraKey.method_23481(false);
                smoothCamera = !smoothCamera;
                String string;
                if (smoothCamera) {
                    string = "enabled";
                } else {
                    string = "disabled";
                }
                class_310.method_1551().field_1724.method_7353(new class_2588("Smooth Camera " + string), true);

            }
        });
        //sets logic for zooming in
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (zoomInKey.method_1434()) {
                zoomLevel *= 0.9f;

                // Shows the player the current magnification level above the hotbar.
                // The message is formatted as "Magnification = <magnification>x", where <magnification> is derived from the current zoom level.
                class_310.method_1551().field_1724.method_7353(new class_2585("Magnification = " + Math.ceil(1.0 / zoomLevel) + "x"), true);
                zoomInKey.method_23481(false);
            }
        });

        //sets logic for zooming out
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (zoomOutKey.method_1434()) {
                zoomLevel *= 1.1f;

                // Shows the player the current magnification level above the hotbar.
                // The message is formatted as "Magnification = <magnification>x", where <magnification> is derived from the current zoom level.
                class_310.method_1551().field_1724.method_7353(new class_2585("Magnification = " + Math.ceil(1.0 / zoomLevel) + "x"), true);
                zoomOutKey.method_23481(false);
            }
        });
        //sets logic for resetting the zoom level and sensitivity
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (resetZoomKey.method_1434()) {
                zoomLevel = 0.1;
                sensitivity = 1.0D;
                resetZoomKey.method_23481(false);

                // Tells the player above the hotbar that the zoom level and sensitivity were reset.
                class_310.method_1551().field_1724.method_7353(new class_2585("ZoomLevel and Sensitivity has been reset"), true);
            }
        });
        //sets logic for sensitivity up
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (sensitivityUpKey.method_1434()) {
                sensitivity *= 1.1f;

                // Shows the player the current sensitivity above the hotbar.
                // The message is formatted as "Sensitivity = <sensitivity>".
                class_310.method_1551().field_1724.method_7353(new class_2585("Sensitivity = " + sensitivity), true);
                sensitivityUpKey.method_23481(false);

            }
        });
        //sets logic for sensitivity down
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (sensitivityDownKey.method_1434()) {
                sensitivity *= 0.9f;

                // Shows the player the current sensitivity above the hotbar.
                // The message is formatted as "Sensitivity = <sensitivity>".
                class_310.method_1551().field_1724.method_7353(new class_2585("Sensitivity = " + sensitivity), true);
                sensitivityDownKey.method_23481(false);

            }
        });

        //sets logic for whether the toggle is activated or not
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (toggleZoomKey.method_1434()) {
                zoomToggled = !zoomToggled;
                toggleZoomKey.method_23481(false);

            }
        });
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            if (blowKey.method_1434()) {
                class_2540 buf = PacketByteBufs.create();
                ClientPlayNetworking.send(Scopic.KEYBIND_PACKET, buf);
                //Creates and sends an empty keybind packet
            }
        });
        //Sends the packet when the stance keybind is pressed
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (carryToggleKey.method_1434()) {
                class_2540 buf = PacketByteBufs.create();
                ClientPlayNetworking.send(Scopic.STANCE_PACKET, buf);
                carryToggleKey.method_23481(false);

                //Creates and sends empty packet
            }
        });
        //Reads packet
        ClientPlayNetworking.registerGlobalReceiver(CARRY_PACKET, (client, handler, buf, responseSender) -> {
            UUID uuid = buf.method_10790();//gets uuid of player
            boolean ride = buf.readBoolean();//gets boolean whether the player is carrying
            client.execute(() -> {
                assert client.field_1687 != null;
                class_1657 player = client.field_1687.method_18470(uuid);//finds player
                assert player != null;
                if (player != null) {
                    //updates whether the player is carrying something
                    ((PlayerEntityExt) player).setCarrying(ride);
                }
            });

        });
    }
    public static class_2960 id(String path) {
        return new class_2960("pehkui", path);
    }
    public static class_2960 id(String path, String... paths) {
        if (paths.length != 0) {
            path += "/" + String.join("/", paths);
        }
        return new class_2960("pehkui", path);
    }

    public static final class_2960 CARRY_PACKET = id("gui");
}
