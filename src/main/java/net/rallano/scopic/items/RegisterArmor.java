/*
 * Builds the four leaf armor items as static constants that share one LeafArmorMaterial, and
 * register() adds each one to class_2378.field_11142 under an id from Scopic.id. The items are
 * created when the class initializes, so by the time register() runs it only hands over instances
 * that already exist.
 */
package net.rallano.scopic.items;

import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.rallano.scopic.Scopic;
import net.rallano.scopic.armor.LeafArmorMaterial;
import net.rallano.scopic.armor.LeafBoots;
import net.rallano.scopic.armor.LeafChestplate;
import net.rallano.scopic.armor.LeafHelmet;
import net.rallano.scopic.armor.LeafLeggings;

public class RegisterArmor {

    /**
     * One material instance is passed to all four pieces, so they share whatever it defines.
     */
    public static final class_1741 LEAF_ARMOR_MATERIAL = new LeafArmorMaterial();

    /**
     * Each piece gets its own fresh class_1792.class_1793 settings object and a different
     * class_1304 slot constant.
     */
    public static final class_1792 LEAF_HELMET = new LeafHelmet(LEAF_ARMOR_MATERIAL, class_1304.field_6169, new class_1792.class_1793());
    public static final class_1792 LEAF_CHESTPLATE = new LeafChestplate(LEAF_ARMOR_MATERIAL, class_1304.field_6174, new class_1792.class_1793());
    public static final class_1792 LEAF_LEGGINGS = new LeafLeggings(LEAF_ARMOR_MATERIAL, class_1304.field_6172, new class_1792.class_1793());
    public static final class_1792 LEAF_BOOTS = new LeafBoots(LEAF_ARMOR_MATERIAL, class_1304.field_6166, new class_1792.class_1793());

    /**
     * The paths here must match the armor names that LoadTest looks up under the scopic namespace.
     */
    public static void register() {
        class_2378.method_10230(class_2378.field_11142, Scopic.id("leaf_helmet"), LEAF_HELMET);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("leaf_chestplate"), LEAF_CHESTPLATE);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("leaf_leggings"), LEAF_LEGGINGS);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("leaf_boots"), LEAF_BOOTS);
    }
}
