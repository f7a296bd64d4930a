// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.model.json.ModelTransformation (intermediary class_809).
package net.minecraft;

public class class_809 {
    public enum class_811 {
        field_4315; // NONE
    }
}
