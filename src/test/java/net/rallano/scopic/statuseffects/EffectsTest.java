package net.rallano.scopic.statuseffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1548;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.rallano.scopic.Scopic;
import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

/** J15: the effects through their potions; J16: the brewing recipes. */
class EffectsTest {
    /** A fresh mob given the effects of the potion under that id, as drinking it does. */
    static ScaleData drink(Game game, String potionId, List<class_1842> list, int index) {
        class_1842 potion = class_2378.field_11143.method_10223(new class_2960(potionId));
        assertSame(list.get(index), potion);
        class_1309 mob = new class_1548(game.world);
        game.world.method_8649(mob);
        for (class_1293 e : potion.method_8049()) mob.method_6092(new class_1293(e.method_5579(), e.method_5584(), e.method_5578()));
        return ScaleTypes.BASE.getScaleData(mob);
    }

    @Test
    void effectsChangeScaleEachTickByTheirAmplifier() {
        Game game = new Game();
        ScaleData grow1 = drink(game, "growth_1", Scopic.GROWPOT, 0), grow2 = drink(game, "growth_2", Scopic.GROWPOT, 1);
        ScaleData shrink1 = drink(game, "shrink_1", Scopic.SHRINKPOT, 0);
        ScaleData big1 = drink(game, "big_1", Scopic.BIGPOT, 0), big3 = drink(game, "big_3", Scopic.BIGPOT, 2);
        ScaleData smol1 = drink(game, "smol_1", Scopic.SMOLPOT, 0), smol2 = drink(game, "smol_2", Scopic.SMOLPOT, 1);
        game.tick(1);
        assertEquals(1.0001f, grow1.getScale());
        assertEquals(1.0002f, grow2.getScale());
        assertEquals(0.9999f, shrink1.getScale());
        assertEquals(2f, big1.getTargetScale());
        assertEquals(5f, big3.getTargetScale());
        assertEquals(0.5f, smol1.getTargetScale());
        assertEquals(0.25f, smol2.getTargetScale());
        game.tick(20); // grow and shrink go on; the big and small potions last one tick
        assertEquals(1.0042f, grow2.getScale(), 1e-5f);
        assertEquals(Math.pow(0.9999, 21), shrink1.getScale(), 1e-5);
        assertEquals(5f, big3.getScale());
        assertEquals(0.25f, smol2.getScale());
    }

    @Test
    void brewingRegistryHoldsEveryRecipe() {
        new Game();
        class_1842 mundane = class_1847.field_8967, awkward = class_1847.field_8999;
        assertSame(Scopic.SMOLPOT.get(0), class_1845.host$craft(mundane, class_1802.field_17516));
        assertSame(Scopic.BIGPOT.get(0), class_1845.host$craft(mundane, class_1802.field_17517));
        assertSame(Scopic.GROWPOT.get(0), class_1845.host$craft(awkward, class_1802.field_17517));
        assertSame(Scopic.SHRINKPOT.get(0), class_1845.host$craft(awkward, class_1802.field_17516));
        for (List<class_1842> chain : List.of(Scopic.SMOLPOT, Scopic.BIGPOT, Scopic.GROWPOT, Scopic.SHRINKPOT)) {
            int upgrades = chain.size() == 5 ? 3 : 1;
            for (int i = 0; i < upgrades; i++) assertSame(chain.get(i + 1), class_1845.host$craft(chain.get(i), class_1802.field_8601));
            assertNull(class_1845.host$craft(chain.get(upgrades), class_1802.field_8601));
        }
        assertEquals(12, class_1845.host$recipeCount());
    }
}
