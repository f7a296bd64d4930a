// Stand-in for Minecraft 1.18.2 net.minecraft.loot.LootPool (intermediary class_55): rolls a number of
// times, each roll giving a stack of its item.
package net.minecraft;

import java.util.function.Consumer;

public class class_55 {
    private final int rolls;
    private final class_1792 item;
    private final int count;

    public class_55(int rolls, class_1792 item, int count) {
        this.rolls = rolls;
        this.item = item;
        this.count = count;
    }

    public void method_341(Consumer<class_1799> lootConsumer, class_47 context) { // addGeneratedLoot
        int times = this.rolls;
        for (int i = 0; i < times; i++) {
            lootConsumer.accept(new class_1799(item, count));
        }
    }
}
