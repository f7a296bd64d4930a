// Stand-in for Minecraft 1.18.2 net.minecraft.tag.BlockTags (intermediary class_3481); vanilla's members
// among the blocks the mod names are added by class_2246.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15479 = new class_6862<>(); // WOOL_CARPETS
    public static final class_6862<class_2248> field_15503 = new class_6862<>(); // LEAVES
    public static final class_6862<class_2248> field_33715 = new class_6862<>(); // PICKAXE_MINEABLE
    public static final class_6862<class_2248> field_33716 = new class_6862<>(); // SHOVEL_MINEABLE
    public static final class_6862<class_2248> field_33717 = new class_6862<>(); // NEEDS_DIAMOND_TOOL
    public static final class_6862<class_2248> field_33718 = new class_6862<>(); // NEEDS_IRON_TOOL
    public static final class_6862<class_2248> field_33719 = new class_6862<>(); // NEEDS_STONE_TOOL
}
