// Stand-in for Minecraft 1.18.2 net.minecraft.entity.damage.DamageSource (intermediary class_1282).
package net.minecraft;

public class class_1282 {
    /**
     * These sources carry no flags here; in Minecraft, drowning, fall and out-of-world damage
     * bypass armor.
     */
    public static final class_1282 field_5859 = new class_1282("drown"); // DROWN
    public static final class_1282 field_5869 = new class_1282("generic"); // GENERIC
    public static final class_1282 field_5868 = new class_1282("fall"); // FALL
    public static final class_1282 field_5861 = new class_1282("lightningBolt"); // LIGHTNING_BOLT
    public static final class_1282 field_5849 = new class_1282("outOfWorld"); // OUT_OF_WORLD
    public final String field_5841; // name

    public class_1282(String name) {
        this.field_5841 = name;
    }

    public static class_1282 method_5532(class_1657 attacker) { // player
        return new class_1285("player", attacker);
    }

    public class_1297 method_5529() { return null; } // getAttacker

    public class_2561 method_5506(class_1309 entity) { // getDeathMessage
        class_1309 attacker = entity.method_6124();
        String key = "death.attack." + field_5841;
        return attacker != null ? new class_2588(key + ".player", entity.method_5476(), attacker.method_5476()) : new class_2588(key, entity.method_5476());
    }
}
