// Stand-in for Minecraft 1.18.2 net.minecraft.entity.player.PlayerInventory (intermediary class_1661):
// 36 main slots, 4 armor slots (36-39) and the offhand (40).
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public int field_7545; // selectedSlot
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037); // armor
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037); // offHand
    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) { // setStack
        if (slot < 36) field_7547.set(slot, stack);
        else if (slot < 40) field_7548.set(slot - 36, stack);
        else field_7544.set(0, stack);
    }

    public class_1799 method_7391() { return field_7547.get(field_7545); } // getMainHandStack
    public class_1799 method_7372(int slot) { return field_7548.get(slot); } // getArmorStack
    public class_1799 host$offHand() { return field_7544.get(0); }

    /** Merges into stacks of the same item, then fills an empty slot; what fits is taken from the stack. */
    public boolean method_7394(class_1799 stack) { // insertStack
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 slot = field_7547.get(i);
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && !slot.method_7985() && !stack.method_7985()) {
                int moved = Math.min(stack.method_7947(), slot.method_7909().method_7882() - slot.method_7947());
                slot.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    /** Each stack's inventoryTick, armor and offhand included, as the game does every player tick. */
    public void host$updateItems() {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 stack = list.get(i);
                if (!stack.method_7960()) stack.method_7917(player.field_6002, player, i, list == field_7547 && i == field_7545);
            }
        }
    }
}
