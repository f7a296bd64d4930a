/*
 * Checks the mod's scale-dependent rules between entities: riding, fishing hooks, snowballs,
 * pushing, sneak jumps, iron golem growth, thrown entities, lightning and squishing. Each test
 * uses the Game held in the field game and acts mostly on its player. Scales are read and written
 * through Pehkui's BASE scale data by the two scale helpers, and spawn positions an entity before
 * adding it to the world. Tests advance time with game.tick and then assert on positions,
 * velocities, health, effects and removal flags.
 */
package net.rallano.scopic.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Game;
import net.minecraft.*;
import net.rallano.scopic.CreeperExt;
import virtuoel.pehkui.api.ScaleTypes;

/** The scale rules among entities. */
class EntityRulesTest {
    /**
     * JUnit creates a new instance for each test method by default, so every test starts from its
     * own Game with all scales at 1.
     */
    final Game game = new Game();
    final class_3222 player = game.player;

    /**
     * Sets the current scale directly rather than a target scale, so the value applies without
     * waiting for ticks.
     */
    static void scale(class_1297 e, float s) { ScaleTypes.BASE.getScaleData(e).setScale(s); }
    static float scale(class_1297 e) { return ScaleTypes.BASE.getScaleData(e).getScale(); }

    <T extends class_1297> T spawn(T e, double x, double y, double z) {
        // The position is set before the entity is added, so it never appears in the world at its
        // default spot.
        e.method_5814(x, y, z);
        game.world.method_8649(e);
        return e;
    }

    @Test
    void tinyPlayerRidesAYoungRocket() {
        // At 0.26 the player is just above a quarter and must stay unmounted, even with the rocket
        // at its feet.
        scale(player, 0.26F);
        class_1671 rocket = spawn(new class_1671(game.world, 0.5, 1.1, 0.5), 0.5, 1.1, 0.5);
        game.tick(1);
        assertFalse(player.method_5765(), "eye scale above 1/4");
        scale(player, 0.25F);
        // The rocket's age is forced to 5 and then 4, and its position is reset before each single
        // tick. Only the age-4 rocket picks up the player. The message adds one for the tick that
        // passes during the check.
        for (int age : new int[] {5, 4}) {
            rocket.field_6012 = age;
            rocket.method_5814(0.5, 1.1, 0.5);
            game.tick(1);
            assertEquals(age == 4 ? rocket : null, player.method_5854(), "age " + (age + 1));
        }
        // Forty ticks are enough for the rocket to disappear, and the rider must no longer be
        // riding anything.
        game.tick(40);
        assertFalse(player.method_5765(), "off when the rocket is gone");
    }

    /**
     * Casts a fresh rod at the given owner scale and ticks up to 20 times. With a target, it stops
     * once method_26957 is non-null; without one, it stops once the bobber is on the ground. The
     * cap returns the bobber even if neither happens.
     */
    class_1536 cast(float ownerScale, class_1297 target) {
        scale(player, ownerScale);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8378));
        player.host$useItem(class_1268.field_5808);
        class_1536 bobber = player.field_7513;
        for (int i = 0; i < 20 && (target != null ? bobber.method_26957() == null : !bobber.method_24828()); i++) game.tick(1);
        return bobber;
    }

    @Test
    void tinyAnglerIsLaunchedToItsBobberOnTheGround() {
        class_1536 bobber = cast(0.125F, null);
        assertTrue(bobber.method_24828());
        // to is the offset from player to bobber. Using the rod again must give the player exactly
        // that velocity, plus 1 vertically, and clear field_7513.
        class_243 to = player.method_19538().method_1035(bobber.method_19538());
        player.host$useItem(class_1268.field_5808);
        assertEquals(to.field_1350, player.method_18798().field_1350, 1e-9);
        assertEquals(to.field_1351 + 1, player.method_18798().field_1351, 1e-9);
        assertNull(player.field_7513, "reeled in");
    }

    @Test
    void hookedEntitiesDragOrPullTheAngler() {
        class_1439 golem = spawn(new class_1439(game.world), 0.5, 1, 5.4);
        scale(golem, 4);
        class_1536 bobber = cast(1, golem);
        game.tick(1);
        // The hook sits at 0.6 of the scale-4 golem's 10.8 body height: 1 + 6.48 = 7.48.
        assertEquals(1 + 10.8 * 0.6, bobber.method_23318(), 1e-5, "body height 0.6");
        // At z 5.4 the golem is within 5 of the player, so there is no drag. Moved to 5.7, it
        // drags the player with a z velocity of 0.52.
        assertEquals(0, player.method_18798().field_1350, "not beyond 5");
        golem.method_5814(0.5, 1, 5.7);
        game.tick(1);
        assertEquals(0.52, player.method_18798().field_1350, 1e-6, "dragged beyond 5");

        // With the golem back at scale 1 and the hand emptied, a full-size owner's bobber is
        // removed within one tick.
        scale(golem, 1);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.tick(1);
        assertTrue(bobber.host$removed, "invalid without a rod");
        player.method_5814(0.5, 1, 0.5);
        golem.method_5814(0.5, 1, 2.5);
        // A quarter-scale owner keeps the bobber for at least 3 ticks after the rod leaves the
        // hand.
        bobber = cast(0.25F, golem);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.tick(3);
        assertFalse(bobber.host$removed, "kept for a tiny owner");
        // The expected pull is 0.4 times the offset to the bobber, read from the client player.
        // assertSame checks that the golem still holds the very same velocity object, so reeling
        // in left the golem alone.
        class_243 pull = player.method_19538().method_1035(bobber.method_19538()).method_1021(0.4);
        class_243 golemVelocity = golem.method_18798();
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8378));
        player.host$useItem(class_1268.field_5808);
        class_243 v = game.client.field_1724.method_18798();
        assertEquals(pull.field_1351, v.field_1351, 1e-4);
        assertEquals(pull.field_1350, v.field_1350, 1e-4);
        assertSame(golemVelocity, golem.method_18798(), "the golem is not pulled");
        bobber = cast(1, null);
        // Clearing the owner makes the bobber discard itself on the next tick.
        bobber.method_7432(null);
        game.tick(1);
        assertTrue(bobber.host$removed, "discarded without an owner");
    }

    @Test
    void tinyRiderSteersAParrot() {
        class_1453 parrot = spawn(new class_1453(game.world), 0.5, 1, 0.5);
        // The scale-1 rider is exactly a quarter of the scale-4 parrot. Pitch -90 and forward
        // input 1 move the parrot from y 1 to 1.3 and from z 0.5 to 0.8 in one tick.
        scale(parrot, 4);
        player.method_5804(parrot);
        player.method_36457(-90);
        player.field_6250 = 1;
        game.tick(1);
        assertEquals(1.3, parrot.method_23318(), 1e-6);
        assertEquals(0.8, parrot.method_23321(), 1e-6);
        player.method_36457(0);
        player.method_36456(90);
        game.tick(1);
        assertEquals(0.2, parrot.method_23317(), 1e-6, "yaw 90 steers to -x");
        // At 3.9 the rider is above a quarter. The velocity is zeroed first, so leftover motion
        // cannot move x away from 0.2.
        scale(parrot, 3.9F);
        parrot.method_18800(0, 0, 0);
        game.tick(1);
        assertEquals(0.2, parrot.method_23317(), 1e-6, "a rider above a quarter does not steer");
    }

    @Test
    void bigSnowballsSlowSmallTargets() {
        // Each size uses its own z row so the two runs cannot meet. The player-owned snowball
        // moves 1 per tick in +x from 3.5 toward the parrot at 5.5.
        for (float size : new float[] {8, 7.9F}) {
            double z = size == 8 ? 5.5 : -5.5;
            class_1453 parrot = spawn(new class_1453(game.world), 5.5, 1, z);
            class_1680 snowball = spawn(new class_1680(game.world), 3.5, 1.2, z);
            scale(snowball, size);
            snowball.method_7432(player);
            snowball.method_18800(1, 0, 0);
            game.tick(1);
            assertTrue(snowball.host$removed);
            class_1293 slowness = parrot.method_6112(class_1294.field_5909);
            // Compared boxed: scale 8 must give amplifier 2, while 7.9 must give no effect at all,
            // which is the null case.
            assertEquals(size == 8 ? 2 : null, slowness == null ? null : slowness.method_5578(), "snowball " + size);
        }
    }

    @Test
    void muchLargerEntitiesAreNotPushedBySmallOnes() {
        class_1548 small = spawn(new class_1548(game.world), 0.5, 1, 6.5);
        class_1548 big = spawn(new class_1548(game.world), 1.5, 1, 6.5);
        // Against a scale-4 creeper the collision moves neither. At 3.9 they separate along x: the
        // big one, at x 1.5, goes +x and the small one -x.
        scale(big, 4);
        small.method_6087(big);
        assertEquals(class_243.field_1353, big.method_18798());
        assertEquals(class_243.field_1353, small.method_18798());
        scale(big, 3.9F);
        small.method_6087(big);
        assertTrue(big.method_18798().field_1352 > 0 && small.method_18798().field_1352 < 0);
    }

    @Test
    void sneakJumpsScaleTheJumpVelocity() {
        assertTrue(player.method_5747(5, 1, class_1282.field_5868), "no high jump yet");
        player.method_5660(true);
        // Expected jump velocities by scale: 4 gives 0.63, and 0.5 gives 0.42 / 0.5^0.62 ≈ 0.645.
        // Scales 0.25 and 0.8 keep the unscaled 0.42, which a non-sneaking jump at 4 also gets.
        float[][] cases = {{4, 0.63F}, {0.5F, 0.42F / (float) Math.pow(0.5, 0.62)}, {0.25F, 0.42F}, {0.8F, 0.42F}};
        for (float[] c : cases) {
            scale(player, c[0]);
            player.method_6043();
            assertEquals(c[1], player.method_18798().field_1351, 1e-6, "scale " + c[0]);
        }
        player.method_5660(false);
        scale(player, 4);
        player.method_6043();
        assertEquals(0.42F, player.method_18798().field_1351, 1e-6, "not sneaking");
        // After the scaled jump, the same call that returned true before now returns false.
        assertFalse(player.method_5747(5, 1, class_1282.field_5868), "the high jump skips the fall");
        // With jump destruction off, the landing makes no stomp, so the next check sees the high
        // jump ended.
        game.run("/rp destruction jump disable");
        game.tick(20); // up and down again
        assertTrue(player.method_5747(5, 1, class_1282.field_5868), "a landing without a stomp ends the high jump");
    }

    @Test
    void ironGolemsGrowOnIngotsAndShrinkUnderPickaxes() {
        class_1439 golem = spawn(new class_1439(game.world), 0.5, 1, 4.5);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8620, 4));
        // Starting at 50 health with 4 items, the four uses bring health to 100 and scale to 1.2
        // while consuming three items.
        golem.method_6033(50);
        for (int i = 0; i < 4; i++) player.method_7287(golem, class_1268.field_5808);
        assertEquals(100, golem.method_6032());
        assertEquals(1.2F, scale(golem), 1e-6, "healed first, then grown at full health");
        assertEquals(1, player.method_6047().method_7947());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8403));
        // The first use with the other item leaves the scale at 1.2; the second multiplies it by
        // 0.8, to 0.96. That use also damages the tool by 1 and drops an item entity of the same
        // kind as the growth item.
        player.method_7287(golem, class_1268.field_5808);
        assertEquals(1.2F, scale(golem), 1e-6);
        player.method_7287(golem, class_1268.field_5808);
        assertEquals(0.96F, scale(golem), 1e-6);
        assertEquals(1, player.method_6047().method_7919(), "the pickaxe wears");
        assertTrue(game.world.host$entities().stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(class_1802.field_8620)));
    }

    @Test
    void thrownCreepersExplodeOnBlocks() {
        // The thrown creeper starts 4 up, the idle one is far off at z -8.5, and the golem 2
        // blocks away is there to take the blast.
        class_1548 thrown = spawn(new class_1548(game.world), 0.5, 4, 8.5);
        class_1548 idle = spawn(new class_1548(game.world), 0.5, 1, -8.5);
        class_1439 golem = spawn(new class_1439(game.world), 2.5, 1, 8.5);
        ((CreeperExt) thrown).setThrown(true);
        game.tick(1);
        assertFalse(thrown.host$removed, "in the air");
        // Within 21 ticks the creeper lands, is removed, and clears the floor block below its
        // landing spot.
        game.tick(20);
        assertTrue(thrown.host$removed);
        assertTrue(game.world.method_8320(new class_2338(0, 0, 8)).method_26215(), "blown up");
        assertFalse(idle.host$removed, "not thrown");
        assertTrue(golem.method_6032() < 100, "hurt by the explosion");
    }

    @Test
    void thrownEntitiesHurtNonPlayersUntilSlow() {
        // The thrown golem moves 2 per tick in +z into the parrot one block ahead. The player at x
        // 1.6 is close by but must keep all 20 health.
        class_1439 golem = spawn(new class_1439(game.world), 0.5, 1, -6.5);
        class_1453 parrot = spawn(new class_1453(game.world), 0.5, 1, -5.5);
        player.method_5814(1.6, 1, -5.5);
        ((CreeperExt) golem).setThrown(true);
        golem.method_18800(0, 0, 2);
        game.tick(1);
        // The parrot drops from 6 to 4 in the first tick.
        assertEquals(4, parrot.method_6032(), 1e-6);
        assertEquals(20, player.method_6032());
        // The golem's speed decays: after 4 ticks it is still 0.325 and still thrown, and after 5
        // ticks it is 0.178 and no longer thrown, so the cut-off lies between these two speeds.
        game.tick(3);
        assertTrue(((CreeperExt) golem).isThrown(), "speed 0.325");
        game.tick(1);
        assertFalse(((CreeperExt) golem).isThrown(), "speed 0.178");
    }

    @Test
    void aThrownEntityFlyingBackHealsNoneAboveFullHealth() {
        class_1439 golem = spawn(new class_1439(game.world), 0.5, 1, 6.5);
        class_1453 parrot = spawn(new class_1453(game.world), 0.5, 1, 5.5);
        ((CreeperExt) golem).setThrown(true);
        golem.method_18800(0, 0, -2); // its damage, the sum of its velocity, is -2
        game.tick(1);
        // The parrot stays at 6 instead of being healed by the negative damage.
        assertEquals(6, parrot.method_6032());
    }

    @Test
    void fastThrownBlocksHurtAndExplode() {
        player.method_5814(0.5, 1, 15); // in reach of the block, out of reach of its explosion
        class_1439 golem = spawn(new class_1439(game.world), 3.5, 1, 10.5);
        // Speed 10 runs at z 10.5 and speed 8 at z -10.5, so the two blocks do not meet.
        for (int speed : new int[] {10, 8}) {
            double z = speed == 10 ? 10.5 : -10.5;
            game.world.method_8501(new class_2338(0, 1, (int) Math.floor(z)), class_2246.field_10340.method_9564()); // the block it flies from
            class_1540 block = spawn(new class_1540(game.world, 0, 1.5, z, class_2246.field_10340.method_9564()), 0.5, 1.5, z);
            game.tick(1); // its first tick takes the block's place
            // Put back at the start after its first tick moved it.
            block.method_5814(0.5, 1.5, z);
            ((CreeperExt) block).setThrown(true);
            block.method_18800(speed, 0, 0);
            game.tick(1);
            // Only speed 10 blows away the floor, matching the message's rule that explosions need
            // speeds above 8.
            assertEquals(speed == 10, game.world.method_8320(new class_2338(0, 0, (int) Math.floor(z))).method_26215(), "explodes above 8");
            // Expected x velocity after one tick: 10 × 0.9 × 0.91 = 8.19 with the hit, and 8 × 1 ×
            // 0.91 = 7.28 without.
            assertEquals(speed * (speed == 10 ? 0.9 : 1) * 0.91, block.method_18798().field_1352, 1e-6);
        }
        // The golem only loses 10 health in total and the player none, so only one run touched the
        // golem and neither run touched the player.
        assertEquals(90, golem.method_6032());
        assertEquals(20, player.method_6032());
    }

    @Test
    void lightningShrinksWithinTheConfiguredBounds() throws Exception {
        class_1439 golem = spawn(new class_1439(game.world), 0.5, 1, 6.5);
        scale(golem, 2);
        spawn(new class_1538(game.world), 0.5, 1, 6.5);
        // One strike takes the scale-2 golem to 1.6, a factor of 0.8.
        game.tick(1);
        assertEquals(1.6F, scale(golem), 1e-6);
        Path config = Path.of("config/scopic/config.json");
        // The config file is saved as text before editing and written back in finally, so a failed
        // assertion still restores it.
        String saved = Files.readString(config);
        try {
            JsonObject json = JsonParser.parseString(saved).getAsJsonObject();
            json.addProperty("minScale", 1.5);
            Files.writeString(config, json.toString());
            // With minScale 1.5, the next strike stops at 1.5 instead of reaching 1.28.
            spawn(new class_1538(game.world), 0.5, 1, 6.5);
            game.tick(1);
            assertEquals(1.5F, scale(golem), 1e-6);
        } finally {
            Files.writeString(config, saved);
        }
    }

    @Test
    void movingGiantsSquishSmallEntitiesAtTheirFeet() {
        class_1439 golem = spawn(new class_1439(game.world), 2.5, 1, 0.5);
        // A scale-8 player moving 0.5 in +x squishes the golem at x 2.5 for 4 damage, and the
        // golem returns the player from method_6124.
        scale(player, 8);
        player.method_18800(0.5, 0, 0);
        game.tick(1);
        assertEquals(96, golem.method_6032());
        assertSame(player, golem.method_6124());

        scale(player, 1);
        player.method_5814(0.5, 1, 0.5);
        class_1453 parrot = spawn(new class_1453(game.world), 2.5, 1, 3.5);
        // A scale-8 parrot moving the same way must not hurt the player; it is then removed so it
        // cannot interfere with the next step.
        scale(parrot, 8);
        parrot.method_18800(0.5, 0, 0);
        game.tick(1);
        assertEquals(20, player.method_6032(), "parrots do not squish");
        parrot.method_31472();
        scale(golem, 8);
        // The player is left with 4 health so the scale-8 golem's squish kills them. The death
        // message is printed to standard output, which is captured around this single tick and
        // restored in finally.
        player.method_6033(4);
        golem.method_18800(0.5, 0, 0);
        PrintStream out = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said));
        try {
            game.tick(1);
        } finally {
            System.setOut(out);
        }
        assertTrue(player.method_29504());
        assertTrue(said.toString().matches("(?s).*Player (was squished by|was stepped on by|ended up under the foot of|was squashed flat by) Iron Golem.*"), said.toString());
    }
}
