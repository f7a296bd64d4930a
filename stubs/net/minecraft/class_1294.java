// Stand-in for Minecraft 1.18.2 net.minecraft.entity.effect.StatusEffects (intermediary class_1294).
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = register("speed", class_4081.field_18271); // SPEED
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272); // SLOWNESS
    public static final class_1291 field_5917 = register("haste", class_4081.field_18271); // HASTE
    public static final class_1291 field_5916 = register("nausea", class_4081.field_18272); // NAUSEA
    public static final class_1291 field_5919 = register("blindness", class_4081.field_18272); // BLINDNESS

    private static class_1291 register(String id, class_4081 category) {
        // Color 0 and no attribute modifiers here; Minecraft's speed changes movement speed.
        return class_2378.method_10226(class_2378.field_11159, id, new class_1291(category, 0));
    }
}
