// Stand-in for Minecraft 1.18.2 net.minecraft.item.FoodComponent (intermediary class_4174), with its Builder.
package net.minecraft;

public class class_4174 {
    private final int hunger;
    private final float saturationModifier;
    private final boolean alwaysEdible;
    private final boolean snack;

    class_4174(int hunger, float saturationModifier, boolean alwaysEdible, boolean snack) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
        this.alwaysEdible = alwaysEdible;
        this.snack = snack;
    }

    public int method_19230() { return hunger; } // getHunger
    public float method_19231() { return saturationModifier; } // getSaturationModifier
    public boolean method_19233() { return alwaysEdible; } // isAlwaysEdible
    public boolean method_19234() { return snack; } // isSnack

    public static class class_4175 {
        private int hunger;
        private float saturationModifier;
        private boolean alwaysEdible;
        private boolean snack;

        public class_4175 method_19238(int hunger) { this.hunger = hunger; return this; } // hunger
        public class_4175 method_19237(float saturationModifier) { this.saturationModifier = saturationModifier; return this; } // saturationModifier
        public class_4175 method_19240() { this.alwaysEdible = true; return this; } // alwaysEdible
        public class_4175 method_19241() { this.snack = true; return this; } // snack
        public class_4174 method_19242() { return new class_4174(hunger, saturationModifier, alwaysEdible, snack); } // build
    }
}
