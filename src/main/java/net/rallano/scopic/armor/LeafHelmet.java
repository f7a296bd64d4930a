package net.rallano.scopic.armor;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import virtuoel.pehkui.api.ScaleTypes;

public class LeafHelmet extends class_1738{
    public LeafHelmet(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(material, slot, settings);
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if(!world.field_9236) {
            if (entity.method_31747()) {
                class_1657 player = (class_1657) entity;
                // Worn leaf armor wears out each tick when the player is larger than a quarter of base scale
                if(player.method_31548().method_7372(3) == stack) {
                    // The threshold is strict, so a scale of exactly 0.25 causes no wear.
                    if (ScaleTypes.BASE.getScaleData(player).getScale() > 0.25) {
                        // Wear is four times the scale, truncated: 1.0 gives 4, 0.3 gives 1 and
                        // 2.5 gives 10. It lands on inventory index 3, the worn stack itself,
                        // and the cast fails unless the player is a class_3222.
                        player.method_31548().method_7372(3).method_7956((int)(4 * (ScaleTypes.BASE.getScaleData(player).getScale())), (class_3222) player, (p) -> {
                            // This 3 must match the inventory index read above.
                            p.method_20235(class_1304.method_20234(class_1304.class_1305.field_6178, 3));
                        });
                    }
                }
            }
        }
    }
}
