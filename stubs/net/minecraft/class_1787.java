// Stand-in for Minecraft 1.18.2 net.minecraft.item.FishingRodItem (intermediary class_1787): casts a bobber,
// or reels in the one out.
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        class_1799 stack = user.method_5998(hand);
        if (user.field_7513 != null) {
            if (!world.field_9236) user.field_7513.method_6957(stack);
        } else if (!world.field_9236) {
            world.method_8649(new class_1536(user, world));
        }
        return class_1271.method_22427(stack);
    }
}
