// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.GameRenderer (intermediary class_757): works out the
// field of view the world is drawn with.
package net.minecraft;

public class class_757 {
    private final class_310 field_4015; // client

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    /** Private in the game, where each frame's projection reads it; public here for the host. */
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) { // getFov
        double fov = 70.0;
        if (changingFov) fov = field_4015.field_1690.field_1826;
        return fov;
    }
}
