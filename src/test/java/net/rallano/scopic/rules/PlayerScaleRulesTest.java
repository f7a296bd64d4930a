/*
 * Exercises tick and item-use rules that depend on the player's base scale: rain drowning, lily
 * pads, gliding with paper or the paraglider, shedding armor, pickup for giants, the bounding-box
 * cap, and sugar and coal use. Each test instance shares one Game, sets scale through
 * BlockScaleRulesTest.scale, then ticks and reads air, health, position or inventory. hold
 * replaces the main-hand stack, and null gives the empty stack.
 */
package net.rallano.scopic.rules;

import static net.rallano.scopic.rules.BlockScaleRulesTest.scale;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.*;
import net.rallano.scopic.items.RegisterArmor;
import net.rallano.scopic.items.RegisterItems;
import virtuoel.pehkui.util.ScaleUtils;

/** The player's tick and items: rain, lily pads, gliding, armor, pickup, box cap, sugar, coal. */
class PlayerScaleRulesTest {
    final Game game = new Game();
    final class_3222 p = game.player;
    final class_3218 w = game.world;

    void hold(class_1792 item, int count) {
        p.method_6122(class_1268.field_5808, item == null ? class_1799.field_8037 : new class_1799(item, count));
    }

    @Test
    void rainDrownsTinyPlayersUnderOpenSky() {
        // In rain, 0.13 keeps air at 300 while 0.125 loses one point per tick; with air set to 5 a
        // tick costs one health, and a block at y 9 above the player lets air rise to 8 on the
        // next tick.
        w.host$raining = true;
        scale(p, 0.13F);
        game.tick(1);
        assertEquals(300, p.method_5669());
        scale(p, 0.125F);
        game.tick(1);
        assertEquals(299, p.method_5669());
        p.method_5855(5);
        game.tick(1);
        assertEquals(19, p.method_6032());
        w.method_8501(new class_2338(0, 9, 0), class_2246.field_10340.method_9564());
        game.tick(1);
        assertEquals(8, p.method_5669());
    }

    @Test
    void lilyPadsLiftTinyPlayersUpToTheWaterSurface() {
        w.method_8501(new class_2338(0, 1, 0), class_2246.field_10382.method_9564());
        scale(p, 0.25F);
        game.tick(5);
        // In water at 0.25 the player stays at y 1 for 5 ticks; holding class_1802.field_17524
        // lifts them over 40 ticks to between 1.8 and 1.95.
        assertEquals(1, p.method_23318());
        hold(class_1802.field_17524, 1);
        game.tick(40);
        assertTrue(p.method_23318() > 1.8 && p.method_23318() < 1.95, "y " + p.method_23318());
    }

    @Test
    void tinyPlayersGlideWithPaperAndRiseOverHeat() {
        scale(p, 0.25F);
        hold(class_1802.field_8407, 1);
        // Four cases with class_1802.field_8407 held at 0.25, each ticked once from speed -0.5 and
        // fall 3: over air y drops 0.05 and fall resets to 0.05; sneaking over air y drops 0.5 and
        // fall grows to 3.5; over unlit field_17350 y again drops 0.05; over the lit one y rises
        // by 1 and fall clears.
        class_2680[] below = {class_2246.field_10124.method_9564(), class_2246.field_10124.method_9564(),
                class_2246.field_17350.method_9564(), class_2246.field_17350.host$lit()};
        double[] drop = {-0.05, -0.5, -0.05, 1}, fall = {0.05, 3.5, 0.05, 0};
        for (int i = 0; i < 4; i++) {
            p.method_5660(i == 1);
            w.method_8501(new class_2338(0, 9, 0), below[i]);
            p.method_5814(0.5, 10, 0.5);
            p.method_18800(0, -0.5, 0);
            p.field_6017 = 3;
            game.tick(1);
            assertEquals(drop[i], p.method_23318() - 10, 1e-6);
            assertEquals(fall[i], p.field_6017, 1e-6);
        }
    }

    @Test
    void theParagliderGlidesAlongTheLookAndSavesFromTheFall() {
        scale(p, 0.25F);
        // From y 6, z -14.5 both runs reach y 1 in 100 ticks, but only the paraglider keeps health
        // at 20 and carries the player past z -4; empty-handed, health is 18 and z is unchanged.
        for (class_1792 item : new class_1792[] {RegisterItems.PARAGLIDER, null}) {
            hold(item, 1);
            p.method_5814(0.5, 6, -14.5);
            game.tick(100);
            assertEquals(1, p.method_23318());
            assertEquals(item == null ? 18 : 20, p.method_6032());
            assertTrue(item == null ? p.method_23321() == -14.5 : p.method_23321() > -4, "z " + p.method_23321());
        }
    }

    @Test
    void giantsDropTheirArmorWithLimitArmor() {
        class_1661 inv = p.method_31548();
        class_1799 helmet = new class_1799(RegisterArmor.LEAF_HELMET), boots = new class_1799(RegisterArmor.LEAF_BOOTS);
        // Slot 39 reads back as armor index 3. At 7.9 the helmet stays; at 8 every armor slot
        // empties and both stacks appear as item entities, matched by identity.
        inv.method_5447(39, helmet);
        scale(p, 7.9F);
        game.tick(1);
        assertEquals(helmet, inv.method_7372(3));
        inv.method_5447(36, boots);
        scale(p, 8);
        game.tick(1);
        assertTrue(inv.field_7548.stream().allMatch(class_1799::method_7960));
        assertEquals(2, w.host$entities().stream()
                .filter(e -> e instanceof class_1542 item && (item.method_6983() == helmet || item.method_6983() == boots)).count());
    }

    @Test
    void giantsPickUpItemsOnlyWithABucketOrAfterUsingABlockNearThem() {
        // At scale 8 the item at the feet is not collected within 2 ticks; holding
        // class_1802.field_8550 collects it on the next tick.
        scale(p, 8);
        w.method_8649(new class_1542(w, 0.5, 1, 0.5, new class_1799(class_1802.field_8713)));
        game.tick(2);
        assertEquals(0, count(class_1802.field_8713));
        hold(class_1802.field_8550, 1);
        game.tick(1);
        assertEquals(1, count(class_1802.field_8713));
        hold(null, 0);
        w.method_8649(new class_1542(w, 0.5, 1, 0.5, new class_1799(class_1802.field_8713)));
        class_2338 floor = new class_2338(3, 0, 0);
        // With an empty hand, using the floor block at (3, 0, 0) lets the next tick collect a
        // second item, and the floor block stays in place.
        p.host$useBlock(class_1268.field_5808, new class_3965(new class_243(3.5, 1, 0.5), floor, false));
        game.tick(1);
        assertEquals(2, count(class_1802.field_8713));
        assertEquals(class_2246.field_10340, w.method_8320(floor).method_26204());
    }

    int count(class_1792 item) {
        // Sums the counts of every stack in field_7547 that matches item.
        return p.method_31548().field_7547.stream().filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void boundingBoxScalesStopAtEight() {
        // At 20 the height scale is capped at 8, so the measured box span is 0.6 × 8 = 4.8; at 7.5
        // the width scale stays 7.5.
        scale(p, 20);
        assertEquals(8, ScaleUtils.getBoundingBoxHeightScale(p));
        class_238 box = p.method_5829();
        assertEquals(0.6 * 8, box.field_1320 - box.field_1323, 1e-4);
        scale(p, 7.5F);
        assertEquals(7.5, ScaleUtils.getBoundingBoxWidthScale(p));
    }

    @Test
    void tinyPlayersEatSugarForSpeedAndGiantsSqueezeCoalIntoDiamonds() {
        for (float s : new float[] {0.3F, 0.125F, 0.05F}) {
            scale(p, s);
            hold(class_1802.field_8479, 2);
            p.host$useItem(class_1268.field_5808);
            // Expected amplifier by scale: at 0.3 nothing is eaten (-1, the stack stays at 2), at
            // 0.125 it is 2 and at 0.05 it is 4, for both effects checked.
            int amp = s == 0.3F ? -1 : s == 0.125F ? 2 : 4;
            assertEquals(amp < 0 ? 2 : 1, p.method_6047().method_7947());
            for (class_1291 effect : new class_1291[] {class_1294.field_5904, class_1294.field_5917}) {
                assertEquals(amp, p.method_6059(effect) ? p.method_6112(effect).method_5578() : -1);
            }
        }
        // At 32 a stack of 63 class_1802.field_8713 is not used; exactly 64 is consumed whole and
        // yields one class_1802.field_8477.
        scale(p, 32);
        hold(class_1802.field_8713, 63);
        p.host$useItem(class_1268.field_5808);
        assertEquals(63, p.method_6047().method_7947());
        hold(class_1802.field_8713, 64);
        p.host$useItem(class_1268.field_5808);
        assertTrue(p.method_6047().method_7960());
        assertEquals(1, count(class_1802.field_8477));
    }
}
