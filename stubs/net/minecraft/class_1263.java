// Stand-in for Minecraft 1.18.2 net.minecraft.inventory.Inventory (intermediary class_1263).
package net.minecraft;

public interface class_1263 {
    void method_5447(int slot, class_1799 stack); // setStack
}
