// Stand-in for Minecraft 1.18.2 net.minecraft.util.Nameable (intermediary class_1275).
package net.minecraft;

public interface class_1275 {
    class_2561 method_5476(); // getDisplayName
}
