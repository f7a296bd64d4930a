/*
 * Creates the mod's ten items as static constants, and registerItems() registers them under
 * Scopic.id paths. The six subclassed food items share the single MAGIC_FOOD component, while the
 * two syringes get plain settings. LEAF and PARAGLIDER are bare class_1792 instances with no
 * subclass, so in this file they carry only default item behaviour.
 */
package net.rallano.scopic.items;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_4174;
import net.rallano.scopic.Scopic;

public class RegisterItems {

    // The items that do their work in method_7861 are eaten, so they carry an always edible food component
    private static final class_4174 MAGIC_FOOD = new class_4174.class_4175().method_19238(1).method_19237(0.1f).method_19240().method_19242();

    /**
     * The six food items each get a fresh settings object but the same MAGIC_FOOD instance, so
     * only the subclass tells them apart.
     */
    public static final class_1792 DELICIOUSSANDWICH = new DeliciousSandwich(new class_1792.class_1793().method_19265(MAGIC_FOOD));
    public static final class_1792 NEUTRALCHOCOLATE = new NeutralChocolate(new class_1792.class_1793().method_19265(MAGIC_FOOD));
    public static final class_1792 GREENKEG = new GreenKeg(new class_1792.class_1793().method_19265(MAGIC_FOOD));
    public static final class_1792 POTIONOFSMALL = new PotionOfSmall(new class_1792.class_1793().method_19265(MAGIC_FOOD));
    public static final class_1792 POTIONOFBIG = new PotionOfBig(new class_1792.class_1793().method_19265(MAGIC_FOOD));
    public static final class_1792 POWERFULGRAPE = new PowerfulGrape(new class_1792.class_1793().method_19265(MAGIC_FOOD));
    /**
     * The syringes take no food component in their settings, unlike the six items above.
     */
    public static final class_1792 EMPTYSYRINGE = new EmptySyringe(new class_1792.class_1793());
    public static final class_1792 FILLEDSYRINGE = new FilledSyringe(new class_1792.class_1793());
    /**
     * LEAF and PARAGLIDER use the base class directly, so nothing here overrides the default item
     * behaviour.
     */
    public static final class_1792 LEAF = new class_1792(new class_1792.class_1793());
    public static final class_1792 PARAGLIDER = new class_1792(new class_1792.class_1793());

    /**
     * The constants are already built when this runs, because the class initializes first. Each
     * path must match a name in LoadTest's list, or that test fails.
     */
    public static void registerItems() {
        class_2378.method_10230(class_2378.field_11142, Scopic.id("delicious_sandwich"), DELICIOUSSANDWICH);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("neutral_chocolate"), NEUTRALCHOCOLATE);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("green_keg"), GREENKEG);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("potion_of_small"), POTIONOFSMALL);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("potion_of_big"), POTIONOFBIG);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("powerful_grape"), POWERFULGRAPE);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("empty_syringe"), EMPTYSYRINGE);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("filled_syringe"), FILLEDSYRINGE);
        // This plain leaf item is a separate id from the leaf armor pieces that RegisterArmor
        // registers.
        class_2378.method_10230(class_2378.field_11142, Scopic.id("leaf"), LEAF);
        class_2378.method_10230(class_2378.field_11142, Scopic.id("paraglider"), PARAGLIDER);
    }
}
