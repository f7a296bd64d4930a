// Stand-in for Minecraft 1.18.2 net.minecraft.client.Mouse (intermediary class_312): each frame turns the client
// player's view by how far the cursor moved, times the game's mouse sensitivity, eased by the smooth camera.
package net.minecraft;

public class class_312 {
    private final class_310 field_1779; // client
    private double field_1789, field_1787; // cursorDeltaX, cursorDeltaY
    private double host$easeX, host$easeY; // turn the smooth camera still owes

    public class_312(class_310 client) {
        this.field_1779 = client;
    }

    /** The cursor moved by dx, dy (the game's cursor position callback adds the deltas). */
    public void host$move(double dx, double dy) {
        field_1789 += dx;
        field_1787 += dy;
    }

    public void method_1606() { // updateMouse
        double f = field_1779.field_1690.field_1843 * 0.6 + 0.2;
        double h = f * f * f * 8.0;
        double dx = field_1789 * h, dy = field_1787 * h;
        if (field_1779.field_1690.field_1914) {
            // the smooth camera turns by half of what is owed each frame, the rest follows later
            host$easeX += dx;
            host$easeY += dy;
            dx = host$easeX / 2;
            dy = host$easeY / 2;
            host$easeX -= dx;
            host$easeY -= dy;
        } else {
            host$easeX = host$easeY = 0;
        }
        field_1789 = field_1787 = 0;
        if (field_1779.field_1724 != null) field_1779.field_1724.method_5872(dx, dy);
    }
}
