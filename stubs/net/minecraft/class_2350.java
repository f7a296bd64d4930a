// Stand-in for Minecraft 1.18.2 net.minecraft.util.math.Direction (intermediary class_2350): the horizontal directions.
package net.minecraft;

public enum class_2350 {
    field_11043, // NORTH
    field_11035, // SOUTH
    field_11039, // WEST
    field_11034; // EAST

    /** The horizontal direction a yaw in degrees faces, as the game computes it. */
    public static class_2350 host$fromYaw(double yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[i];
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051; // X, Y, Z
    }
}
