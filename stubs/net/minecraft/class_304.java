// Stand-in for Minecraft 1.18.2 net.minecraft.client.option.KeyBinding (intermediary class_304).
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        // Type, code and category are dropped; the game stores and registers them.
        this.translationKey = translationKey;
    }

    public String method_1431() { return translationKey; } // getTranslationKey
    public boolean method_1434() { return pressed; } // isPressed
    public void method_23481(boolean pressed) { this.pressed = pressed; } // setPressed
}
