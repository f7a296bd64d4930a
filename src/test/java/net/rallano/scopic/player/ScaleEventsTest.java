/*
 * Tests, through the Game harness, how /rp and /rpevent commands change the player's target base
 * scale: eating foods with a set value, timed spurts, siphoning scale when hitting a mob, and
 * saving and loading those settings. Each test builds a fresh Game, issues commands with run,
 * drives time with tick and reads the ScaleTypes.BASE target scale. The helpers reset the scale to
 * 1 before each measured action, so every expected value is relative to a start of 1.
 */
package net.rallano.scopic.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.rallano.scopic.items.RegisterItems;
import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

/** Food values, spurts, siphons and saving. */
class ScaleEventsTest {
    static ScaleData base(class_1297 e) { return ScaleTypes.BASE.getScaleData(e); }
    static float target(Game g) { return base(g.player).getTargetScale(); }

    /**
     * Resets the scale to 1, puts the food in the given hand, starts using it and ticks 33 times
     * so the use finishes, then returns the target. With value v the result is v in the default
     * mode and 1 + v in additive mode (0.5 gives 1.5).
     */
    static float eat(Game g, class_1792 food) {
        base(g.player).setScale(1);
        g.player.method_6122(class_1268.field_5808, new class_1799(food));
        g.player.host$useItem(class_1268.field_5808);
        g.tick(33);
        return target(g);
    }

    @Test
    void j17EatingAListedFoodScalesByItsValue() {
        Game g = new Game();
        g.run("/rp Food set scopic:neutral_chocolate 2");
        assertEquals(2f, eat(g, RegisterItems.NEUTRALCHOCOLATE));
    }

    @Test
    void foodTypes() {
        Game g = new Game();
        g.run("/rp Food set scopic:neutral_chocolate 0.5");
        // Only neutral chocolate has a value, so eating the keg leaves the scale at 1.
        assertEquals(1f, eat(g, RegisterItems.GREENKEG));
        g.run("/rp type additive");
        assertEquals(1.5f, eat(g, RegisterItems.NEUTRALCHOCOLATE));
        // The value comes before the id here; in additive mode 1 + (-1) would be 0, and the result
        // is held at 1e-23 instead.
        g.run("/rp Food set -1 scopic:neutral_chocolate");
        assertEquals(1e-23f, eat(g, RegisterItems.NEUTRALCHOCOLATE));
    }

    @Test
    void j18SpurtRollsEveryIntervalPlusOneTicks() {
        Game g = new Game();
        // Arguments are low bound, high bound, chance in percent and interval; with interval 5 the
        // first roll lands on tick 6, and bounds 2 and 2 always multiply by 2.
        g.run("/rp spurt 2 2 100 5");
        g.tick(5);
        assertEquals(1f, target(g));
        g.tick(1);
        assertEquals(2f, target(g));
        // The next roll is due only on tick 12, so five more ticks leave the target at 2.
        g.tick(5);
        assertEquals(2f, target(g));
        g.tick(1); // the roll reads the eye scale, 1.3 after 6 ticks of easing
        assertEquals(2.6f, target(g), 1e-5);
    }

    @Test
    void spurtRules() {
        Game g = new Game();
        // A chance of 0 never rolls, so 30 ticks leave the scale at 1.
        g.run("/rp spurt 1 4 0 1");
        g.tick(30);
        assertEquals(1f, target(g));
        g.run("/rp spurt 1 4 100 1");
        g.tick(2);
        float t = target(g);
        // With bounds 1 and 4 and a start of 1, the rolled target lies in [1, 4).
        assertTrue(t >= 1 && t < 4);
        g.run("/rp spurt disable");
        g.tick(30);
        assertEquals(t, target(g));
        base(g.player).setScale(1);
        g.run("/rp type additive");
        // In additive mode the rolled 0.5 is added to the reset scale: 1 + 0.5 = 1.5.
        g.run("/rp spurt 0.5 0.5 100 1");
        g.tick(2);
        assertEquals(1.5f, target(g));
    }

    /**
     * Spawns a class_1548 with the given health, sets the player's class_5134.field_23721
     * attribute to damage, and has the player hit it with method_7324.
     */
    static class_1548 hit(Game g, float health, double damage) {
        class_1548 c = new class_1548(g.world);
        c.method_6033(health);
        g.world.method_8649(c);
        g.player.host$attributes.put(class_5134.field_23721, damage);
        g.player.method_7324(c);
        return c;
    }

    @Test
    void j22SiphonAndKillSiphon() {
        Game g = new Game();
        g.run("/rpevent Active Siphon toggle");
        g.run("/rpevent Active Kill set 0.5");
        g.run("/rpevent Active Kill toggle");
        class_1548 c = hit(g, 20, 10);
        // With siphon on and a 20-health target that survives 10 damage, the player grows to 1.1
        // and the target's target scale drops by the same factor to 1/1.1.
        assertEquals(1.1f, target(g), 1e-6);
        assertEquals(1 / 1.1f, base(c).getTargetScale(), 1e-6);
        base(g.player).setScale(1);
        g.run("/rpevent Active Siphon toggle");
        // With siphon off, the 1-health target dies and the kill siphon value 0.5 takes the player
        // from 1 to 1.5.
        hit(g, 1, 10);
        assertEquals(1.5f, target(g));
    }

    @Test
    void siphonRules() {
        Game g = new Game();
        // Setting the siphon value does not switch it on; only toggle does, so this hit changes
        // nothing.
        g.run("/rpevent Active Siphon set 100");
        hit(g, 1, 1); // siphon and kill siphon off
        assertEquals(1f, target(g));
        g.run("/rpevent Active Siphon toggle");
        hit(g, 20, 0.5); // damage floored at 1
        assertEquals(1.1f, target(g), 1e-6);
    }

    @Test
    void j23SettingsComeBackAfterSaveAndLoad() {
        Game g = new Game();
        for (String c : new String[] {"rp destruction all enable", "rp destruction punch 3 40", "rp spurt 1 3 50 10", "rp type additive",
                "rpevent Active Siphon set 5", "rpevent Active Siphon toggle", "rpevent Active Kill set 0.25", "rpevent Active Kill toggle"}) g.run(c);
        // Saves the configured player, checks that a fresh player's save differs, then loads the
        // saved data into that player and expects an identical save back.
        class_2487 saved = g.player.method_5647(new class_2487());
        class_3222 other = g.addPlayer("Other", 4);
        assertNotEquals(saved, other.method_5647(new class_2487()));
        other.method_5651(saved);
        assertEquals(saved, other.method_5647(new class_2487()));
    }
}
