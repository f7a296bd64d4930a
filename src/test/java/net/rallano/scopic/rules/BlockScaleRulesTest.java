/*
 * Checks how base scale gates block-related rules: using buttons, doors and levers, triggering
 * plates and tripwires, landing, plant damage, harvest tiers, climbing, lifting blocks and loot
 * rolls. Each test instance gets a fresh Game whose player p and world w it uses, and scale() sets
 * the BASE scale directly so a rule applies on the next action. Tiny-player rules switch between
 * 0.13 and 0.125, big-player rules between 3.9 and 4.
 */
package net.rallano.scopic.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.*;
import virtuoel.pehkui.api.ScaleTypes;

/** Buttons, doors, levers, plates, landing, plants, harvest, climbing, block pick-up, loot. */
class BlockScaleRulesTest {
    final Game game = new Game();
    final class_3222 p = game.player;
    final class_3218 w = game.world;
    /**
     * FEET is the cell the player stands in; SIDE is two blocks along x and is used for blocks the
     * player clicks.
     */
    static final class_2338 FEET = new class_2338(0, 1, 0), SIDE = new class_2338(2, 1, 0);

    static void scale(class_1297 e, float s) {
        ScaleTypes.BASE.getScaleData(e).setScale(s);
    }

    /**
     * Clicks the block at pos with the main hand, aiming at the center of that column at y 1.5, z
     * 0.5, and returns the interaction result.
     */
    class_1269 use(class_2338 pos) {
        return p.host$useBlock(class_1268.field_5808, new class_3965(new class_243(pos.method_10263() + 0.5, 1.5, 0.5), pos, false));
    }

    static class_4970.class_2251 settings() { return new class_4970.class_2251(); }

    @Test
    void buttonsDoorsAndLeversRefuseTinyPlayersWithoutAStick() {
        // Each block is tried at SIDE: at 0.125 the use fails and nothing is powered,
        // class_1802.field_8600 in the off hand lets it through, and at 0.13 an empty-handed use
        // succeeds and toggles the block off again.
        for (class_2248 block : List.of(new class_2269(settings()) { }, new class_2323(settings()), new class_2401(settings()))) {
            w.method_8501(SIDE, block.method_9564());
            scale(p, 0.125F);
            assertEquals(class_1269.field_5814, use(SIDE));
            assertFalse(block.host$powered.contains(SIDE));
            p.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8600));
            assertEquals(class_1269.field_5812, use(SIDE));
            assertTrue(block.host$powered.contains(SIDE));
            p.method_6122(class_1268.field_5810, class_1799.field_8037);
            scale(p, 0.13F);
            assertEquals(class_1269.field_5812, use(SIDE));
            assertFalse(block.host$powered.contains(SIDE));
        }
    }

    @Test
    void platesAndTripwiresIgnoreTinyEntities() {
        // Each block sits at FEET; one tick at 0.125 leaves it unpowered, one tick at 0.13 powers
        // it.
        for (class_2248 block : List.of(new class_2231(settings().method_9634()) { }, new class_2538(settings().method_9634()))) {
            w.method_8501(FEET, block.method_9564());
            scale(p, 0.125F);
            game.tick(1);
            assertFalse(block.host$powered.contains(FEET));
            scale(p, 0.13F);
            game.tick(1);
            assertTrue(block.host$powered.contains(FEET));
        }
    }

    @Test
    void smallEntitiesTakeNoLandingEffectsFromShortFalls() {
        List<Float> landings = new ArrayList<>();
        class_1309 mob = new class_1309(class_1299.field_6046, w) {
            @Override
            public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
                landings.add(fallDistance);
                return false;
            }
        };
        w.method_8649(mob);
        // Cases are {scale, start y}: 0.5 from 2, 0.5 from 3.5 and 0.51 from 2, each given 30
        // ticks to land.
        for (float[] c : new float[][] {{0.5F, 2}, {0.5F, 3.5F}, {0.51F, 2}}) {
            scale(mob, c[0]);
            mob.method_5814(5.5, c[1], 5.5);
            game.tick(30);
        }
        // Only two landings are recorded, so one case is skipped: the recorded falls are first
        // above 1.25 and then at most 1.25, matching the higher 0.5 drop and the 0.51 short drop,
        // while the 0.5 short drop makes no call.
        assertEquals(2, landings.size(), landings::toString);
        assertTrue(landings.get(0) > 1.25F && landings.get(1) <= 1.25F, landings::toString);
    }

    @Test
    void roseBushesHurtAndSlowAnyonePoppiesOnlyTinyOnes() {
        w.method_8501(FEET, class_2246.field_10430.method_9564());
        // The player moves into the block at FEET at 0.1 along x; after two ticks health is 19 and
        // x velocity is 0.
        p.method_18800(0.1, 0, 0);
        game.tick(2);
        assertEquals(19, p.method_6032());
        assertEquals(0, p.method_18798().field_1352);
        w.method_8501(FEET, class_2246.field_10449.method_9564());
        // At the same cell the class_2246.field_10449 block costs no health in 20 ticks at 0.13,
        // then one point in a single tick at 0.125.
        p.method_5814(0.5, 1, 0.5);
        scale(p, 0.13F);
        game.tick(20);
        assertEquals(19, p.method_6032());
        scale(p, 0.125F);
        game.tick(1);
        assertEquals(18, p.method_6032());
    }

    @Test
    void bigPlayersHarvestByScaleTier() {
        // The three plain blocks are added to field_33715 and each to one of three tier tags.
        class_2248 stoneTool = new class_2248(settings().method_29292()), ironTool = new class_2248(settings().method_29292());
        class_2248 diamondTool = new class_2248(settings().method_29292());
        class_3481.field_33715.host$add(stoneTool, ironTool, diamondTool);
        class_3481.field_33719.host$add(stoneTool);
        class_3481.field_33718.host$add(ironTool);
        class_3481.field_33717.host$add(diamondTool);
        StringBuilder got = new StringBuilder();
        for (float s : new float[] {3.9F, 4, 9, 16, 25}) {
            scale(p, s);
            for (class_2248 b : List.of(class_2246.field_10340, stoneTool, ironTool, diamondTool)) {
                got.append(p.method_7305(b.method_9564()) ? 'y' : '-');
            }
            got.append(' ');
        }
        // Columns per scale are field_10340, stone, iron and diamond: none open at 3.9, the first
        // two at 4, then one more each at 9, 16 and 25.
        assertEquals("---- y--- yy-- yyy- yyyy ", got.toString());
    }

    @Test
    void smallPlayersClimbBesideSoilAndLeavesOrWithSlime() {
        class_2248 soil = class_2246.field_10219, stone = class_2246.field_10340;
        // Cases pair a wall with a scale: soil at 0.5, soil at 0.51, stone at 0.5, and stone at
        // 0.5 holding class_1802.field_8777; only the first and last lift the player above y 1.1.
        class_2248[] walls = {soil, soil, stone, stone};
        float[] scales = {0.5F, 0.51F, 0.5F, 0.5F};
        String got = "";
        for (int i = 0; i < 4; i++) {
            w.method_8501(new class_2338(1, 1, 0), walls[i].method_9564());
            p.method_6122(class_1268.field_5808, new class_1799(i == 3 ? class_1802.field_8777 : class_1802.field_8162));
            scale(p, scales[i]);
            // Starting at x 0.85 puts the player against the wall at x 1, pressing forward through
            // field_6250 and x velocity 0.2 for three ticks.
            p.method_5814(0.85, 1, 0.5);
            p.field_6250 = 1;
            p.method_18800(0.2, 0, 0);
            game.tick(3);
            got += p.method_23318() > 1.1 ? 'y' : '-';
        }
        assertEquals("y--y", got);
    }

    @Test
    void bigSneakingPlayersPickUpBlocks() {
        // At 3.9 a sneaking use lifts nothing; at 4 a held class_1802.field_8600 still blocks it;
        // with an empty hand the block leaves the world and rides as a class_1540 holding its
        // state, still carried after five ticks.
        w.method_8501(SIDE, class_2246.field_10219.method_9564());
        scale(p, 3.9F);
        p.method_5660(true);
        use(SIDE);
        assertFalse(p.method_5782());
        scale(p, 4);
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8600));
        use(SIDE);
        assertFalse(p.method_5782());
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        use(SIDE);
        assertTrue(w.method_8320(SIDE).method_26215());
        class_1540 carried = assertInstanceOf(class_1540.class, p.method_31483());
        assertSame(class_2246.field_10219, carried.method_6962().method_26204());
        game.tick(5);
        assertSame(carried, p.method_31483());
    }

    /** Item entities dropped when an iron golem (one roll of iron) of the given scale dies. */
    int golemDrops(float s, boolean byPlayer) {
        class_1439 golem = new class_1439(w);
        scale(golem, s);
        w.method_8649(golem);
        golem.method_6033(1);
        // A player kill goes through method_7324; otherwise 5 damage from class_1282.field_5868
        // kills at health 1.
        if (byPlayer) p.method_7324(golem);
        else golem.method_5643(class_1282.field_5868, 5);
        // Counts matching item entities and removes each one counted, so the next call in the same
        // world starts from zero.
        int n = 0;
        for (class_1297 e : w.host$entities()) {
            if (e instanceof class_1542 item && item.method_6983().method_31574(class_1802.field_8620)) {
                n++;
                e.method_31472();
            }
        }
        return n;
    }

    @Test
    void lootRollsMoreForBigMobsKilledByPlayers() {
        // Drops are 1 at scale 1, 4 at 8, 2 at 3.9 and 0 at 0.5 for player kills, but 1 at 8
        // without a player, so extra rolls need both size and a player kill.
        assertEquals(1, golemDrops(1, true));
        assertEquals(4, golemDrops(8, true));
        assertEquals(2, golemDrops(3.9F, true));
        assertEquals(0, golemDrops(0.5F, true));
        assertEquals(1, golemDrops(8, false));
    }
}
