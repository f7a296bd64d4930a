/*
 * Verifies that the mod's potions, once drunk, change base scale by effect and amplifier, and that
 * brewing maps each base potion and upgrade as expected. drinker looks up a potion by id, checks
 * it is the expected entry from Scopic's lists and starts a new player drinking it. Every drinker
 * starts on the same tick, so ticking the shared Game finishes all the drinks together.
 */
package net.rallano.scopic.statuseffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.rallano.scopic.Scopic;
import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

/** The effects through their potions, drunk from the potion item, and the brewing recipes. */
class EffectsTest {
    /** A new player who starts drinking a potion stack of the potion under that id. */
    static class_3222 drinker(Game game, String potionId, class_1842 expected) {
        class_1842 potion = class_2378.field_11143.method_10223(new class_2960(potionId));
        assertSame(expected, potion);
        // The potion id doubles as the player's name, so each drinker is a distinct player.
        class_3222 player = game.addPlayer(potionId, 0);
        player.method_6122(class_1268.field_5808, class_1844.method_8061(new class_1799(class_1802.field_8574), potion));
        player.host$useItem(class_1268.field_5808);
        return player;
    }

    static ScaleData scale(class_3222 player) { return ScaleTypes.BASE.getScaleData(player); }

    @Test
    void drunkPotionsChangeTheScaleByTheirAmplifier() {
        Game game = new Game();
        class_3222 grow1 = drinker(game, "growth_1", Scopic.GROWPOT.get(0)), grow2 = drinker(game, "growth_2", Scopic.GROWPOT.get(1));
        class_3222 shrink1 = drinker(game, "shrink_1", Scopic.SHRINKPOT.get(0));
        class_3222 big1 = drinker(game, "big_1", Scopic.BIGPOT.get(0)), big3 = drinker(game, "big_3", Scopic.BIGPOT.get(2));
        class_3222 smol1 = drinker(game, "smol_1", Scopic.SMOLPOT.get(0)), smol2 = drinker(game, "smol_2", Scopic.SMOLPOT.get(1));
        // 31 ticks do not finish the drink; it completes on tick 32.
        game.tick(31);
        assertFalse(grow1.method_6059(Scopic.GROW));
        game.tick(1); // drunk after 32 ticks: the big and small potions apply at once, the others stay on
        // Big levels 1 and 3 set targets 2 and 5, smol levels 1 and 2 set 0.5 and 0.25, and the
        // big effect is already gone once applied.
        assertEquals(2f, scale(big1).getTargetScale());
        assertEquals(5f, scale(big3).getTargetScale());
        assertEquals(0.5f, scale(smol1).getTargetScale());
        assertEquals(0.25f, scale(smol2).getTargetScale());
        assertFalse(big3.method_6059(Scopic.BIG));
        assertTrue(grow1.method_6059(Scopic.GROW) && shrink1.method_6059(Scopic.SHRINK));
        assertSame(class_1802.field_8469, grow1.method_6047().method_7909()); // a glass bottle is left
        game.tick(1);
        // Growth and shrink instead act each tick: growth adds 0.0001 per level per tick (level 2
        // after 21 ticks: 1 + 21 × 0.0002 = 1.0042), while shrink multiplies by 0.9999 each tick.
        assertEquals(1.0001f, scale(grow1).getScale());
        assertEquals(1.0002f, scale(grow2).getScale());
        assertEquals(0.9999f, scale(shrink1).getScale());
        game.tick(20);
        assertEquals(1.0042f, scale(grow2).getScale(), 1e-5f);
        assertEquals(Math.pow(0.9999, 21), scale(shrink1).getScale(), 1e-5);
        assertEquals(5f, scale(big3).getScale());
        assertEquals(0.25f, scale(smol2).getScale());
    }

    @Test
    void brewingRegistryHoldsEveryRecipe() {
        new Game();
        class_1842 mundane = class_1847.field_8967, awkward = class_1847.field_8999;
        // Mundane with field_17516 gives smol and with field_17517 big; awkward with the same two
        // ingredients gives shrink and grow.
        assertSame(Scopic.SMOLPOT.get(0), class_1845.host$craft(mundane, class_1802.field_17516));
        assertSame(Scopic.BIGPOT.get(0), class_1845.host$craft(mundane, class_1802.field_17517));
        assertSame(Scopic.GROWPOT.get(0), class_1845.host$craft(awkward, class_1802.field_17517));
        assertSame(Scopic.SHRINKPOT.get(0), class_1845.host$craft(awkward, class_1802.field_17516));
        for (List<class_1842> chain : List.of(Scopic.SMOLPOT, Scopic.BIGPOT, Scopic.GROWPOT, Scopic.SHRINKPOT)) {
            // Five-potion chains upgrade three times with field_8601, the others once, and the
            // last potion reached takes no further upgrade; the total of 12 is four base recipes
            // plus those upgrades, for example 3 + 3 + 1 + 1 with two five-potion chains.
            int upgrades = chain.size() == 5 ? 3 : 1;
            for (int i = 0; i < upgrades; i++) assertSame(chain.get(i + 1), class_1845.host$craft(chain.get(i), class_1802.field_8601));
            assertNull(class_1845.host$craft(chain.get(upgrades), class_1802.field_8601));
        }
        assertEquals(12, class_1845.host$recipeCount());
    }
}
