/*
 * Supplies fixed per-slot numbers for leaf armor from two four-entry tables indexed by the slot's
 * method_5927 value, plus a constant 10, the RegisterItems.LEAF item wrapped by
 * class_1856.method_8091, the string "leaf" and zero for both float values.
 */
package net.rallano.scopic.armor;

import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_3414;
import net.rallano.scopic.items.RegisterItems;

public class LeafArmorMaterial implements class_1741 {

    private static final int[] BASE_DURABILITY = {5, 10, 12, 6};
    private static final int[] PROTECTION_VALUES = {1, 3, 4, 1};

    @Override
    public int method_7696(class_1304 slot) {
        // Index 0 gives 5 * 10 = 50 and index 2 gives 12 * 10 = 120, while an index outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        return BASE_DURABILITY[slot.method_5927()] * 10;
    }

    @Override
    public int method_7697(class_1304 slot) {
        return PROTECTION_VALUES[slot.method_5927()];
    }

    @Override
    public int method_7699() {
        return 10;
    }

    @Override
    public class_3414 method_7698() {
        return null;
    }

    @Override
    public class_1856 method_7695() {
        return class_1856.method_8091(new class_1935[]{RegisterItems.LEAF});
    }

    @Override
    public String method_7694() {
        return "leaf";
    }

    @Override
    public float method_7700() {
        return 0;
    }

    @Override
    public float method_24355() {
        return 0;
    }
}
