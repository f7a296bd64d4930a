// Stand-in for Minecraft 1.18.2 net.minecraft.entity.EntityType (intermediary class_1299): name, size,
// health, attack damage and loot of each entity type the host makes.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>("Player", 0.6F, 1.8F, 20, 1, null); // PLAYER
    public static final class_1299<class_1542> field_6052 = new class_1299<>("Item", 0.25F, 0.25F, 0, 0, null); // ITEM
    public static final class_1299<class_1453> field_6104 = new class_1299<>("Parrot", 0.5F, 0.9F, 6, 0, null); // PARROT
    public static final class_1299<class_1548> field_6046 = new class_1299<>("Creeper", 0.6F, 1.7F, 20, 2, null); // CREEPER
    public static final class_1299<class_1439> field_6147 = new class_1299<>("Iron Golem", 1.4F, 2.7F, 100, 15, new class_55(1, class_1802.field_8620, 3)); // IRON_GOLEM
    public static final class_1299<class_1540> field_6089 = new class_1299<>("Falling Block", 0.98F, 0.98F, 0, 0, null); // FALLING_BLOCK
    public static final class_1299<class_1536> field_6103 = new class_1299<>("Fishing Bobber", 0.25F, 0.25F, 0, 0, null); // FISHING_BOBBER
    public static final class_1299<class_1671> field_6133 = new class_1299<>("Firework Rocket", 0.25F, 0.25F, 0, 0, null); // FIREWORK_ROCKET
    public static final class_1299<class_1680> field_6068 = new class_1299<>("Snowball", 0.25F, 0.25F, 0, 0, null); // SNOWBALL
    public static final class_1299<class_1538> field_6112 = new class_1299<>("Lightning Bolt", 0.0F, 0.0F, 0, 0, null); // LIGHTNING_BOLT
    /**
     * Minecraft's EntityType keeps no health or attack damage; those come from registered default
     * attributes, and its loot comes from a loot table named by the type.
     */
    public final String host$name;
    public final float host$width, host$height, host$maxHealth;
    public final double host$attackDamage;
    public final class_55 host$loot;

    public class_1299(String name, float width, float height, float maxHealth, double attackDamage, class_55 loot) {
        this.host$name = name;
        this.host$width = width;
        this.host$height = height;
        this.host$maxHealth = maxHealth;
        this.host$attackDamage = attackDamage;
        this.host$loot = loot;
    }
}
