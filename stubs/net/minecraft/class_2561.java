// Stand-in for Minecraft 1.18.2 net.minecraft.text.Text (intermediary class_2561).
package net.minecraft;

public interface class_2561 {
    String getString();
}
