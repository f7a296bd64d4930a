// Stand-in for Minecraft 1.18.2 net.minecraft.text.LiteralText (intermediary class_2585).
package net.minecraft;

public class class_2585 implements class_2561 {
    private final String string;

    public class_2585(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        // Bare text, unlike the game's toString, which adds siblings and style.
        return string;
    }

    @Override
    public String toString() {
        return string;
    }
}
