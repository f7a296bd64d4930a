// Stand-in for Minecraft 1.18.2 net.minecraft.entity.mob.MobEntity (intermediary class_1308).
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) { // interact
        // Skips MobEntity's alive and leash checks before interactMob.
        class_1269 result = method_5992(player, hand);
        return result.method_23665() ? result : super.method_5688(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) { // interactMob
        return class_1269.field_5811;
    }
}
