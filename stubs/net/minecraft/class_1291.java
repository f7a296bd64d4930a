// Stand-in for Minecraft 1.18.2 net.minecraft.entity.effect.StatusEffect (intermediary class_1291).
package net.minecraft;

public class class_1291 {
    protected class_1291(class_4081 category, int color) { }

    /**
     * Always false here; in Minecraft, poison and regeneration tick.
     */
    public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect
    public void method_5572(class_1309 entity, int amplifier) { } // applyUpdateEffect
    public boolean method_5561() { return false; } // isInstant
    public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) { } // applyInstantEffect
}
