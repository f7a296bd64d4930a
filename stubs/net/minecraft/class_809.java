// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.model.json.ModelTransformation (intermediary class_809).
package net.minecraft;

public class class_809 {
    public enum class_811 {
        field_4323, field_4320; // THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND
    }
}
