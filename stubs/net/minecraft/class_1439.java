// Stand-in for Minecraft 1.18.2 net.minecraft.entity.passive.IronGolemEntity (intermediary class_1439): an
// iron ingot heals a hurt golem.
package net.minecraft;

public class class_1439 extends class_1308 {
    public class_1439(class_1937 world) {
        super(class_1299.field_6147, world);
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { // interactMob
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8620) || method_6032() >= method_6063()) return class_1269.field_5811;
        method_6033(method_6032() + 25.0F);
        if (!player.method_7337()) stack.method_7934(1);
        return class_1269.field_5812;
    }
}
