// Stand-in for Minecraft 1.18.2 net.minecraft.block.Blocks (intermediary class_2246): air and the blocks
// the mod names, registered under their ids with vanilla's hardness, light and tags.
package net.minecraft;

/**
 * Only air and these blocks are registered here, so any other block id is unknown, unlike the
 * game's full block list.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings(0).host$air())); // AIR
    public static final class_2248 field_10340 = register("stone", new class_2248(settings(1.5F).method_29292())); // STONE
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings(0.6F))); // GRASS_BLOCK
    public static final class_2248 field_10382 = register("water", new class_2248(settings(100F).host$fluid(8F / 9F))); // WATER
    public static final class_2248 field_10164 = register("lava", new class_2248(settings(100F).host$fluid(8F / 9F).method_9631(s -> 15))); // LAVA
    public static final class_2248 field_10036 = register("fire", new class_2248(settings(0).method_9634().method_9631(s -> 15))); // FIRE
    public static final class_2248 field_22089 = register("soul_fire", new class_2248(settings(0).method_9634().method_9631(s -> 10))); // SOUL_FIRE
    public static final class_2248 field_10503 = register("oak_leaves", new class_2248(settings(0.2F))); // OAK_LEAVES
    public static final class_2248 field_9988 = register("spruce_leaves", new class_2248(settings(0.2F))); // SPRUCE_LEAVES
    public static final class_2248 field_10029 = register("cactus", new class_2248(settings(0.4F).host$outline(new class_238(0.0625, 0, 0.0625, 0.9375, 1, 0.9375)))); // CACTUS
    /**
     * Registered as a one-block plant here, while the game's rose bush is a two-block-tall plant.
     */
    public static final class_2248 field_10430 = register("rose_bush", new class_2261(settings(0).method_9634())); // ROSE_BUSH
    public static final class_2248 field_10449 = register("poppy", new class_2261(settings(0).method_9634().host$outline(new class_238(0.3125, 0, 0.3125, 0.6875, 0.625, 0.6875)))); // POPPY
    public static final class_2248 field_10477 = register("snow", new class_2248(settings(0.1F).method_29292().host$outline(new class_238(0, 0, 0, 1, 0.125, 1)))); // SNOW
    public static final class_2248 field_10181 = register("furnace", new class_2248(settings(3.5F).method_29292().method_9631(s -> s.host$lit ? 13 : 0))); // FURNACE
    public static final class_2248 field_16333 = register("blast_furnace", new class_2248(settings(3.5F).method_29292().method_9631(s -> s.host$lit ? 13 : 0))); // BLAST_FURNACE
    public static final class_2248 field_16334 = register("smoker", new class_2248(settings(3.5F).method_29292().method_9631(s -> s.host$lit ? 13 : 0))); // SMOKER
    public static final class_2248 field_17350 = register("campfire", new class_2248(settings(2F).host$outline(new class_238(0, 0, 0, 1, 0.4375, 1)).method_9631(s -> s.host$lit ? 15 : 0))); // CAMPFIRE
    public static final class_2248 field_23860 = register("soul_campfire", new class_2248(settings(2F).host$outline(new class_238(0, 0, 0, 1, 0.4375, 1)).method_9631(s -> s.host$lit ? 10 : 0))); // SOUL_CAMPFIRE

    static {
        class_3481.field_15503.host$add(field_10503, field_9988);
        class_3481.field_33715.host$add(field_10340, field_10181, field_16333, field_16334);
        class_3481.field_33716.host$add(field_10219, field_10477);
    }

    private static class_4970.class_2251 settings(float hardness) {
        return new class_4970.class_2251().method_9632(hardness);
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10226(class_2378.field_11146, id, block);
    }
}
