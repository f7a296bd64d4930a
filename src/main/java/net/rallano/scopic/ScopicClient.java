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

    private static class_304 keyBinding2;
    private static class_304 keyBinding3;
    private static class_304 keyBinding4;
    private static class_304 keyBinding5;
    private static class_304 keyBinding6;
    private static class_304 keyBinding7;
    private static class_304 keyBinding8;
    private static class_304 keyBinding9;
    private static class_304 keyBinding10;
    private static class_304 keyBinding11;

    //Sets default variables for the zoom and sensitivity
    public static double zoomLevel = 0.1;
    public static double sensitivity = 1.0D;
    public static boolean zoooooooooom = false;
    public static boolean smoothCamera = true;
    public static boolean tog = false;
    @Override
    public void onInitializeClient() {
        //keybindings
        keyBinding2 = new class_304("key.scopic.zoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_C, "category.scopic.scopic");
        //keybinding for toggling the smooth camera
        keyBinding3 = new class_304("key.scopic.smoothCam", class_3675.class_307.field_1668, GLFW.GLFW_KEY_V, "category.scopic.scopic");

        //keybinding for changing magnification of the zoom
        keyBinding4 = new class_304("key.scopic.zoomin", class_3675.class_307.field_1668, GLFW.GLFW_KEY_UP, "category.scopic.scopic");
        //keybinding for changing magnification of the zoom
        keyBinding5 = new class_304("key.scopic.zoomout", class_3675.class_307.field_1668, GLFW.GLFW_KEY_DOWN, "category.scopic.scopic");

        //keybinding for resetting the zoom level and sensitivity
        keyBinding6 = new class_304("key.scopic.resetzoom", class_3675.class_307.field_1668, GLFW.GLFW_KEY_PERIOD, "category.scopic.scopic");
        //keybinding for sensitivity
        keyBinding7 = new class_304("key.scopic.sensitivityup", class_3675.class_307.field_1668, GLFW.GLFW_KEY_RIGHT, "category.scopic.scopic");
        //keybinding for sensitivity
        keyBinding8 = new class_304("key.scopic.sensitivitydown", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT, "category.scopic.scopic");

        //keybinding for toggling the zoom on and off
        keyBinding9 = new class_304("key.scopic.toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Z, "category.scopic.scopic");

        //keybinding that sends the blow packet to the server
        keyBinding10 = new class_304("key.scopic.blow", class_3675.class_307.field_1668, GLFW.GLFW_KEY_G, "category.scopic.scopic");

        //keybinding for toggling the carry stance
        keyBinding11 = new class_304("key.scopic.carrytoggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_J, "category.scopic.scopic");

        //registers all the keybindings
        KeyBindingHelper.registerKeyBinding(keyBinding2);
        KeyBindingHelper.registerKeyBinding(keyBinding3);
        KeyBindingHelper.registerKeyBinding(keyBinding4);
        KeyBindingHelper.registerKeyBinding(keyBinding5);
        KeyBindingHelper.registerKeyBinding(keyBinding6);
        KeyBindingHelper.registerKeyBinding(keyBinding7);
        KeyBindingHelper.registerKeyBinding(keyBinding8);
        KeyBindingHelper.registerKeyBinding(keyBinding9);
        KeyBindingHelper.registerKeyBinding(keyBinding10);
        KeyBindingHelper.registerKeyBinding(keyBinding11);


        //sets logic for the zoom keybind
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            zoooooooooom = keyBinding2.method_1434();

        });
        //sets logic for smooth camera
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (keyBinding3.method_1434()) {
                keyBinding3.method_23481(false);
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
            while (keyBinding4.method_1434()) {
                zoomLevel *= 0.9f;

                // Shows the player the current magnification level above the hotbar.
                // The message is formatted as "Magnification = <magnification>x", where <magnification> is derived from the current zoom level.
                class_310.method_1551().field_1724.method_7353(new class_2585("Magnification = " + Math.ceil(1.0 / zoomLevel) + "x"), true);
                keyBinding4.method_23481(false);
            }
        });

        //sets logic for zooming out
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (keyBinding5.method_1434()) {
                zoomLevel *= 1.1f;

                // Shows the player the current magnification level above the hotbar.
                // The message is formatted as "Magnification = <magnification>x", where <magnification> is derived from the current zoom level.
                class_310.method_1551().field_1724.method_7353(new class_2585("Magnification = " + Math.ceil(1.0 / zoomLevel) + "x"), true);
                keyBinding5.method_23481(false);
            }
        });
        //sets logic for resetting the zoom level and sensitivity
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (keyBinding6.method_1434()) {
                zoomLevel = 0.1;
                sensitivity = 1.0D;
                keyBinding6.method_23481(false);

                // Tells the player above the hotbar that the zoom level and sensitivity were reset.
                class_310.method_1551().field_1724.method_7353(new class_2585("ZoomLevel and Sensitivity has been reset"), true);
            }
        });
        //sets logic for sensitivity up
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (keyBinding7.method_1434()) {
                sensitivity *= 1.1f;

                // Shows the player the current sensitivity above the hotbar.
                // The message is formatted as "Sensitivity = <sensitivity>".
                class_310.method_1551().field_1724.method_7353(new class_2585("Sensitivity = " + sensitivity), true);
                keyBinding7.method_23481(false);

            }
        });
        //sets logic for sensitivity down
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (keyBinding8.method_1434()) {
                sensitivity *= 0.9f;

                // Shows the player the current sensitivity above the hotbar.
                // The message is formatted as "Sensitivity = <sensitivity>".
                class_310.method_1551().field_1724.method_7353(new class_2585("Sensitivity = " + sensitivity), true);
                keyBinding8.method_23481(false);

            }
        });

        //sets logic for whether the toggle is activated or not
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (keyBinding9.method_1434()) {
                tog = !tog;
                keyBinding9.method_23481(false);

            }
        });
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            if (keyBinding10.method_1434()) {
                class_2540 muf = PacketByteBufs.create();
                ClientPlayNetworking.send(Scopic.KEYBIND_PACKET, muf);
                //Creates and sends an empty keybind packet
            }
        });
        //Sends the packet when the stance keybind is pressed
        ClientTickEvents.START_CLIENT_TICK.register((client) -> {
            while (keyBinding11.method_1434()) {
                class_2540 nuf = PacketByteBufs.create();
                ClientPlayNetworking.send(Scopic.STANCE_PACKET, nuf);
                keyBinding11.method_23481(false);

                //Creates and sends empty packet
            }
        });
        //Reads packet
        ClientPlayNetworking.registerGlobalReceiver(CARRY_PACKET, (client, handler, kuf, responseSender) -> {
            UUID uuid = kuf.method_10790();//gets uuid of player
            boolean ride = kuf.readBoolean();//gets boolean whether the player is carrying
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
