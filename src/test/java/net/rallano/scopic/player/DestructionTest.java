/*
 * Checks the block and entity destruction a scaled player causes: on growth, on stomping landings,
 * while walking or running, while sneaking, through the blow key and through punches when a block
 * is broken. It also covers leaf drops for tiny players and BlockBreak scale events. Helpers place
 * and read blocks and count class_1540 entities as launched blocks. claim adds a Flan claim for a
 * random UUID, and grown returns a Game whose player has been resized with /serversize and given
 * 20 ticks to reach it. Features are toggled per test with /rp destruction, and server limits are
 * applied with CommandsTest.withConfig around single ticks.
 */
package net.rallano.scopic.player;

import static net.rallano.scopic.player.ScaleEventsTest.base;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import host.Game;
import io.github.flemmli97.flan.api.ClaimHandler;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1439;
import net.minecraft.class_1540;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.rallano.scopic.commands.CommandsTest;
import net.rallano.scopic.items.RegisterItems;
import virtuoel.pehkui.api.ScaleTypes;

/** Growth, stomp, walk/run and sneak destruction with claims, the blow key, breaking blocks. */
class DestructionTest {
    static void set(Game g, int x, int y, int z, class_2248 b) { g.world.method_8501(new class_2338(x, y, z), b.method_9564()); }
    static void stone(Game g, int x, int y, int z) { set(g, x, y, z, class_2246.field_10340); }
    static boolean air(Game g, int x, int y, int z) { return g.world.method_8320(new class_2338(x, y, z)).method_26215(); }
    /**
     * A count above zero means blocks were launched rather than only removed.
     */
    static long falling(Game g) { return g.world.host$entities().stream().filter(e -> e instanceof class_1540).count(); }
    static void claim(Game g, int x, int y, int z) {
        // The claim covers three blocks upward from the given spot and belongs to a random UUID,
        // so it is another player's.
        ClaimHandler.getPermissionStorage(g.world).addClaim(new class_2338(x, y, z), new class_2338(x, y + 2, z), UUID.randomUUID());
    }
    static Game grown(float scale) {
        Game g = new Game();
        g.run("/serversize set " + scale);
        // Twenty ticks let the player reach the new scale before the test acts.
        g.tick(20);
        return g;
    }

    @Test
    void j19GrowthLaunchesOrRemovesTheBlocksAroundExceptInAClaim() {
        Game g = new Game();
        stone(g, 1, 1, 0);
        stone(g, 1, 1, 1);
        set(g, 0, 2, 1, class_2246.field_10449);
        claim(g, 1, 1, 1);
        g.run("/serversize set 2");
        g.tick(1);
        assertTrue(air(g, 0, 2, 1)); // plants go at once
        // After one tick, a launched stone must already be moving upward.
        assertTrue(g.world.host$entities().stream().anyMatch(e -> e instanceof class_1540 f && f.method_6962().method_26204() == class_2246.field_10340 && f.method_18798().field_1351 > 0));
        // On the second tick the unclaimed stone at (1, 1, 0) is gone while the claimed one at (1,
        // 1, 1) stays.
        g.tick(1);
        assertTrue(air(g, 1, 1, 0));
        assertFalse(air(g, 1, 1, 1));
    }

    @Test
    void growthRules() {
        // Growth must do nothing in three ways: with growth disabled, with growth to 17, and after
        // loading an empty tag. The stone survives all three and no blocks fly.
        Game g = new Game();
        stone(g, 1, 1, 0);
        g.run("/rp destruction grow disable");
        g.run("/serversize set 2");
        g.tick(2);
        g.run("/rp destruction grow enable");
        g.run("/serversize set 17"); // above maxGrowthDestructionScaleServer 16
        g.tick(2);
        g.player.method_5651(new net.minecraft.class_2487()); // a tag without the keys turns growth off
        g.run("/serversize set 10");
        g.tick(2);
        assertFalse(air(g, 1, 1, 0));
        assertEquals(0, falling(g));
    }

    @Test
    void stompRules() {
        Game g = grown(4);
        // The creeper at x 2.5 stands inside the stomp area and should be thrown up and out in +x.
        class_1548 c = creeper(g, 2.5, 0.5);
        g.player.method_5660(true);
        g.player.method_6100(true); // a sneak jump at 4: the landing stomps
        g.tick(1);
        g.player.method_6100(false);
        while (!g.player.method_24828()) g.tick(1);
        // The floor is still intact on landing; two ticks later a 5 by 5 square from -2 to 2 is
        // cleared at y 0 while x 3 is kept.
        assertFalse(air(g, 0, 0, 0));
        g.tick(2);
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) assertTrue(air(g, x, 0, z));
        assertFalse(air(g, 3, 0, 0));
        assertTrue(c.method_23318() > 1 && c.method_23317() > 2.5);
        // Sneaking from 12 up clears the floor at the landing without fall damage. Not sneaking
        // from the same height does hurt. With jump destruction off, a sneaking landing leaves the
        // floor.
        jumpFrom(g, 5); // from high up: no fall damage
        assertEquals(20f, g.player.method_6032());
        assertTrue(air(g, 5, 0, 5));
        g.player.method_5660(false);
        jumpFrom(g, 10);
        assertTrue(g.player.method_6032() < 20f);
        g.player.method_5660(true);
        g.run("/rp destruction jump disable");
        jumpFrom(g, -5);
        assertFalse(air(g, -5, 0, -5));
    }

    static void jumpFrom(Game g, int xz) {
        // At y 12, with the on-ground flag cleared, zero fall distance and zero velocity, the jump
        // starts in mid air; 40 ticks cover the fall.
        g.player.method_5814(xz + 0.5, 12, xz + 0.5); // jumping in the air
        g.player.method_24830(false);
        g.player.field_6017 = 0;
        g.player.method_18800(0, 0, 0);
        g.player.method_6043();
        g.tick(40);
    }

    @Test
    void walkAndRunDestruction() throws Exception {
        Game g = grown(8);
        stone(g, 3, 2, 3);
        stone(g, 6, 6, -4);
        stone(g, 7, 1, 0);
        stone(g, 0, 7, 0);
        g.run("/rp destruction walk enable");
        g.tick(2);
        // At scale 8, walking clears y 2 and y 6 but keeps y 7 and the block at x 7.
        assertTrue(air(g, 3, 2, 3) && air(g, 6, 6, -4));
        assertFalse(air(g, 7, 1, 0) || air(g, 0, 7, 0)); // walking clears 6 layers
        g.run("/rp destruction run enable");
        g.tick(2);
        // Enabling run destruction lets walking reach y 7 as well.
        assertTrue(air(g, 0, 7, 0)); // run's 17 layers apply to walking too
        g.run("/rp destruction walk disable");
        stone(g, 3, 2, 3);
        g.tick(2);
        // With walking off, the player must sprint for run destruction to act.
        assertFalse(air(g, 3, 2, 3)); // running needs sprinting
        g.player.method_5728(true);
        CommandsTest.withConfig(Map.of("allowRunDestruction", false), () -> g.tick(2));
        // Once the forbidding config is gone, the next ticks clear the stone.
        assertFalse(air(g, 3, 2, 3), "the server forbids running");
        g.tick(2);
        assertTrue(air(g, 3, 2, 3));
        // At scale 33 the same stone is kept.
        ScaleTypes.BASE.getScaleData(g.player).setScale(33);
        stone(g, 3, 2, 3);
        g.tick(2);
        assertFalse(air(g, 3, 2, 3));
    }

    @Test
    void sneakDestructionBlastsAtTheCentreTheCodeComputes() throws Exception {
        Game g = grown(8);
        stone(g, 0, 5, -4); // 0.45 x 8 from the player against the body yaw's facing, 4 up
        stone(g, 0, 5, 4);
        g.player.method_5660(true);
        g.tick(2);
        // Sneaking alone removes nothing until shift destruction is enabled.
        assertFalse(air(g, 0, 5, -4));
        g.run("/rp destruction shift enable");
        CommandsTest.withConfig(Map.of("allowShiftDestruction", false), () -> g.tick(2));
        assertFalse(air(g, 0, 5, -4), "the server forbids it");
        // With no chance of flying, the stone behind the player is removed without launching
        // anything. The mirrored stone at z 4, in front of the player, stays, which places the
        // blast centre behind.
        CommandsTest.withConfig(Map.of("maxFlyingBlockSpawnChance", 0), () -> g.tick(1));
        assertEquals(0, falling(g), "with no chance to fly the stone is only removed");
        assertTrue(air(g, 0, 5, -4));
        assertFalse(air(g, 0, 5, 4));
    }

    static void blowKey(boolean down) {
        // Presses or releases every registered binding whose method_1431 value equals
        // key.scopic.blow.
        KeyBindingHelper.KEYS.stream().filter(k -> k.method_1431().equals("key.scopic.blow")).forEach(k -> k.method_23481(down));
    }

    static class_1548 creeper(Game g, double x, double z) {
        class_1548 c = new class_1548(g.world);
        c.method_5814(x, 1, z);
        g.world.method_8649(c);
        return c;
    }

    static void breakAt(Game g, int x, int z, class_2248 block) {
        set(g, x, 1, z, block);
        g.player.host$breakBlock(new class_2338(x, 1, z));
    }

    @Test
    void j20BlowKeyPushesSmallerEntitiesAndCostsAir() {
        Game g = grown(8);
        g.player.method_36457(60); // looking down toward +z: the ray meets the floor near z 7.6
        class_1548 small = creeper(g, 0.5, 7.5);
        class_1548 big = creeper(g, 0.5, 5.5);
        // At scale 3 the nearer creeper is not pushed, while the scale-1 one near the hit point
        // ends up past z 8.
        base(big).setScale(3);
        blowKey(true);
        g.tick(1);
        blowKey(false);
        g.tick(1);
        assertTrue(small.method_23321() > 8);
        assertEquals(5.5, big.method_23321());
        // One blow costs 10 air and the next tick gives 4 back: 300 - 10 + 4 = 294.
        assertEquals(300 - 10 + 4, g.player.method_5669());
    }

    @Test
    void blowRules() {
        Game g = grown(8);
        g.player.method_36457(60);
        // The key stays held for the whole loop, so blows repeat until the air runs low.
        g.player.method_5660(true); // sneaking at 8 also launches blocks around the hit point
        blowKey(true);
        g.tick(6);
        assertTrue(falling(g) > 0);
        g.player.method_5660(false);
        int air;
        // The loop runs while air keeps falling. The tick that ends it raised air from 12 to 16.
        do {
            air = g.player.method_5669();
            g.tick(1);
        } while (g.player.method_5669() < air);
        assertEquals(12, air); // each blow costs 10; at 10 or less it stops (4 comes back per tick)
        g.tick(20); // and waits until the air is back at 200
        // From 16, twenty ticks at 4 each add 80.
        assertEquals(16 + 80, g.player.method_5669());
        // The key is released so later tests do not start with it held.
        blowKey(false);
    }

    @Test
    void j21SneakingGiantBreakingABlockSetsOffThePunch() {
        Game g = grown(8);
        g.run("/rp destruction punch enable");
        g.run("/rp destruction punch 1 100");
        class_1439 golem = new class_1439(g.world);
        golem.method_5814(7.5, 1, 0.5);
        g.world.method_8649(golem);
        // The creeper 16.5 from the block, beyond the radius of 16, keeps all 20 health.
        class_1548 far = creeper(g, -11.5, 0.5); // 16.5 from the block
        g.player.method_5660(true);
        breakAt(g, 5, 0, class_2246.field_10340);
        assertTrue(falling(g) > 150); // power 1 x explosion scale 8: the floor within 8 flies
        assertEquals(100 - 87, golem.method_6032()); // the explosion hurts within 16
        // The golem two blocks from the break is also thrown at more than 3 per tick in +x.
        assertTrue(golem.method_18798().field_1352 > 3);
        assertEquals(20, far.method_6032());
        g.tick(1);
        // A tick later, the floor about 7 from the broken block is gone while the one at 9 stays.
        assertTrue(air(g, 5, 0, 7));
        assertFalse(air(g, 5, 0, 9));
    }

    @Test
    void punchRules() {
        Game g = grown(8);
        g.run("/rp destruction punch enable");
        g.run("/rp destruction punch 0.25 0"); // 0 %: every block is removed, none flies
        claim(g, 0, 0, 0);
        breakAt(g, 0, 0, class_2246.field_10340); // not sneaking
        assertFalse(air(g, 0, 0, 1));
        g.player.method_5660(true);
        stone(g, 0, 1, 0);
        g.player.host$startBreaking(new class_2338(0, 1, 0)); // starting to break sets it off too
        assertTrue(air(g, 0, 0, 1));
        assertFalse(air(g, 0, 0, 0)); // claimed by another player
        assertEquals(0, falling(g));
        g.player.method_6104(class_1268.field_5808); // a swinging hand stops it
        breakAt(g, 0, 4, class_2246.field_10340);
        assertFalse(air(g, 0, 0, 4));
    }

    @Test
    void tinyPlayersGetLeavesAndBlockBreakEventsScale() {
        Game g = new Game();
        base(g.player).setScale(0.25f);
        // At scale 0.25, breaking one kind of leaves drops one to three LEAF items in total.
        breakAt(g, 2, 0, class_2246.field_10503);
        breakAt(g, 3, 0, class_2246.field_9988); // spruce leaves give none
        int leaves = g.world.host$entities().stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(RegisterItems.LEAF))
                .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
        assertTrue(leaves >= 1 && leaves <= 3);
        base(g.player).setScale(1);
        // The event adds 0.5 only for stone. Breaking another block leaves the target at 1, and
        // breaking stone raises it to 1.5.
        g.run("/rpevent Active BlockBreak SetBlocks minecraft:stone 0.5");
        breakAt(g, 2, 0, class_2246.field_10219);
        assertEquals(1f, base(g.player).getTargetScale());
        breakAt(g, 2, 0, class_2246.field_10340);
        assertEquals(1.5f, base(g.player).getTargetScale());
        base(g.player).setScale(2);
        // In multiplicative mode with AllBlocks 3, breaking any block multiplies: 2 × 3 = 6.
        g.run("/rpevent Active BlockBreak Operation multiplicative");
        g.run("/rpevent Active BlockBreak AllBlocks 3");
        breakAt(g, 2, 0, class_2246.field_10219);
        assertEquals(6f, base(g.player).getTargetScale());
    }
}
