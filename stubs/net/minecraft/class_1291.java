// Stand-in for Minecraft 1.18.2 net.minecraft.entity.effect.StatusEffect (intermediary class_1291).
package net.minecraft;

public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect
    public void method_5572(class_1309 entity, int amplifier) { } // applyUpdateEffect
    public boolean method_5561() { return false; } // isInstant
    public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) { } // applyInstantEffect
    public class_4081 method_18792() { return category; } // getCategory
    public int method_5556() { return color; } // getColor
}
