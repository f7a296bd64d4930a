// Stand-in for Minecraft 1.18.2 net.minecraft.item.FoodComponent (intermediary class_4174), with its Builder.
package net.minecraft;

public class class_4174 {
    private final int hunger;
    private final boolean alwaysEdible;

    class_4174(int hunger, boolean alwaysEdible) {
        this.hunger = hunger;
        this.alwaysEdible = alwaysEdible;
    }

    public int method_19230() { return hunger; } // getHunger
    public boolean method_19233() { return alwaysEdible; } // isAlwaysEdible

    public static class class_4175 {
        private int hunger;
        private boolean alwaysEdible;

        public class_4175 method_19238(int hunger) { this.hunger = hunger; return this; } // hunger
        public class_4175 method_19237(float saturationModifier) { return this; } // saturationModifier: nothing here reads it
        public class_4175 method_19240() { this.alwaysEdible = true; return this; } // alwaysEdible
        public class_4174 method_19242() { return new class_4174(hunger, alwaysEdible); } // build
    }
}
