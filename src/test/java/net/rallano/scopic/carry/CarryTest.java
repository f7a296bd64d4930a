/*
 * Drives carrying through entity interactions, swings, the stance key, block use and the ride and
 * throw packets, then checks positions, passengers and the carrying flag on both the server player
 * p and its client copy. The helpers set Pehkui base scales, spawn a creeper, add other players
 * mirrored onto the client, and find an entity's client copy. Most expected heights are fractions
 * of 7.2, the carrier height of 1.8 at scale 4. Each interaction runs straight away, but positions
 * only update after game.tick.
 */
package net.rallano.scopic.carry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1439;
import net.minecraft.class_1548;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.rallano.scopic.CreeperExt;
import net.rallano.scopic.PlayerEntityExt;
import net.rallano.scopic.Scopic;
import virtuoel.pehkui.api.ScaleTypes;

/** Carrying, riding, the stance key, throwing, setting down, the ride and throw packets. */
class CarryTest {
    /**
     * This is the hand used for most interactions; the golem tests use field_5810 instead.
     */
    private static final class_1268 MAIN = class_1268.field_5808;
    /**
     * JUnit creates a new instance for each test method, so these initializers give every test a
     * fresh Game.
     */
    private final Game game = new Game();
    private final class_3222 p = game.player;
    /** Right-clicking the top of the stone at (3, 0, 0). */
    private final class_3965 top = new class_3965(new class_243(3.25, 1, 0.75), new class_2338(3, 0, 0), false);

    private static void scale(class_1297 e, float s) { ScaleTypes.BASE.getScaleData(e).setScale(s); }
    private static boolean carrying(class_1297 player) { return ((PlayerEntityExt) player).isCarrying(); }

    private class_1548 creeper() {
        class_1548 creeper = new class_1548(game.world);
        // Every creeper starts at (2, 1, 0.5) before it is picked up.
        creeper.method_5814(2, 1, 0.5);
        game.world.method_8649(creeper);
        return creeper;
    }

    /** Another player, at the given scale, with its copy on the client. */
    private class_3222 other(String name, float s) {
        // The second argument is the permission level, here 0.
        class_3222 o = game.addPlayer(name, 0);
        scale(o, s);
        // Without this client copy, onClient and the client-side passenger checks would have no
        // entity to find.
        game.client.host$addOtherPlayer(o);
        return o;
    }

    /**
     * Finds the client entity with the same id, so assertSame can compare passengers on the client
     * with client copies.
     */
    private class_1297 onClient(class_1297 player) { return game.client.field_1687.method_18470(player.method_5667()); }

    private void assertAt(class_1297 e, double x, double y, double z) {
        assertEquals(x, e.method_23317(), 1e-4);
        assertEquals(y, e.method_23318(), 1e-4);
        assertEquals(z, e.method_23321(), 1e-4);
    }

    private void pressStanceKey() {
        // The binding is found by its translation key and marked pressed; get() throws if no such
        // binding is registered. The tick that follows lets the client act on the press.
        KeyBindingHelper.KEYS.stream().filter(k -> k.method_1431().equals("key.scopic.carrytoggle")).findFirst().get().method_23481(true);
        game.tick(1);
    }

    /** The ride packet for the block hit, or the throw packet when there is none. */
    private void send(class_3965 ride) {
        class_2540 buf = PacketByteBufs.create();
        if (ride != null) {
            // The ride packet carries the hit result followed by its block position; the throw
            // packet is sent with an empty buffer.
            buf.method_17813(ride);
            buf.method_10807(ride.method_17777());
        }
        ClientPlayNetworking.send(ride != null ? Scopic.RIDE_PACKET : Scopic.THROW_PACKET, buf);
    }

    @Test
    void carryStanceKeyAndThrow() {
        scale(p, 4);
        class_1548 creeper = creeper();
        // Interacting while not sneaking at scale 4 makes the creeper ride p, and the client
        // player reports carrying.
        p.method_7287(creeper, MAIN);
        assertSame(p, creeper.method_5854());
        assertTrue(carrying(game.client.field_1724));
        game.tick(1);
        // a = -0.5227 + 0.8525 ≈ 0.330 and b = 0.8525 + 0.5227 ≈ 1.375, so the expected position
        // is x ≈ -0.094 and z ≈ 2.975, at a height of 1 + 4.968.
        double a = Math.sin(-0.55) + Math.cos(-0.55), b = Math.cos(-0.55) - Math.sin(-0.55);
        assertAt(creeper, 0.5 - a * 1.8, 1 + 7.2 * 0.69, 0.5 + b * 1.8);
        // Sneaking lowers the carried height from 0.69 to 0.39 of 7.2.
        p.method_5660(true);
        game.tick(1);
        assertAt(creeper, 0.5 - a * 1.8, 1 + 7.2 * 0.39, 0.5 + b * 1.8);

        p.method_5660(false);
        // Without sneaking, the key switches carrying off on both sides. The creeper then sits at
        // 0.79 of the height and 1.44 (0.2 of 7.2) along x.
        pressStanceKey();
        assertFalse(carrying(p));
        assertFalse(carrying(game.client.field_1724));
        game.tick(1);
        assertAt(creeper, 0.5 + 1.44, 1 + 7.2 * 0.79, 0.5);
        p.method_5660(true);
        // Pressing the key while sneaking turns carrying back on.
        pressStanceKey();
        assertTrue(carrying(game.client.field_1724));

        double z = creeper.method_23321();
        // A swing while sneaking and carrying throws the creeper: it stops riding, is marked
        // thrown, and moves 4 along z in a single tick.
        p.method_6104(MAIN);
        game.tick(1);
        assertNull(creeper.method_5854());
        assertTrue(((CreeperExt) creeper).isThrown());
        assertEquals(4.0, creeper.method_23321() - z, 1e-4);
    }

    @Test
    void aCreeperThrownDownExplodesOnTheFloor() {
        scale(p, 4);
        class_1548 creeper = creeper();
        p.method_7287(creeper, MAIN);
        p.method_36457(30);
        p.method_5660(true);
        game.tick(1);
        p.method_6104(MAIN);
        game.tick(3); // falling 2 a tick, it stops on the one-block floor
        // The creeper is expected to be removed at y = 1, with the block beneath that spot left
        // empty.
        assertTrue(creeper.host$removed);
        assertEquals(1, creeper.method_23318());
        assertTrue(game.world.method_8320(creeper.method_24515().method_10074()).method_26215());
    }

    @Test
    void anInteractionTheEntityAcceptsRunsOnce() {
        scale(p, 4);
        class_1439 golem = new class_1439(game.world);
        golem.method_5814(2, 1, 0.5);
        game.world.method_8649(golem);
        // The golem starts at 50 health, so the single 25-point rise checked below shows that the
        // accepted interaction ran only once and did not also pick the golem up.
        golem.method_6033(50);
        p.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8620, 2));
        p.method_7287(golem, class_1268.field_5810);
        assertEquals(75, golem.method_6032());
        assertEquals(1, p.method_5998(class_1268.field_5810).method_7947());
        assertNull(golem.method_5854());
    }

    @Test
    void scaleRatios() {
        scale(p, 3.9f);
        class_1548 creeper = creeper();
        p.method_7287(creeper, MAIN);
        // A scale ratio of 3.9 is below the 4 needed, so nothing is carried.
        assertNull(creeper.method_5854());
        // A carried passenger grown past a quarter of the carrier's height sits where the game puts it.
        scale(p, 4);
        p.method_7287(creeper, MAIN);
        scale(creeper, 1.1f);
        game.tick(1);
        // The creeper is expected centred over the carrier at 0.75 of the height.
        assertAt(creeper, 0.5, 1 + 7.2 * 0.75, 0.5);
        creeper.method_5848();

        class_3222 big = other("Big", 3.9f);
        scale(p, 1);
        p.method_6122(MAIN, new class_1799(class_1802.field_8276));
        // At a ratio of 3.9, p does not ride big even while holding field_8276.
        p.method_7287(big, MAIN);
        assertNull(p.method_5854());
        scale(big, 4);
        p.method_6122(MAIN, class_1799.field_8037);
        // At a ratio of 4, an empty hand is still refused; holding field_8276 lets p ride big, and
        // the client shows the same passenger.
        p.method_7287(big, MAIN);
        assertNull(p.method_5854());
        p.method_6122(MAIN, new class_1799(class_1802.field_8276));
        p.method_7287(big, MAIN);
        assertSame(big, p.method_5854());
        assertSame(onClient(big), game.client.field_1724.method_5854());
    }

    @Test
    void sneakingCarriesWhatTookTheClick() {
        scale(p, 4);
        p.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8620, 4));
        class_1439 golem = new class_1439(game.world);
        golem.method_5814(2, 1, 0.5);
        game.world.method_8649(golem);
        golem.method_6033(40);
        assertTrue(p.method_7287(golem, class_1268.field_5810).method_23665());
        assertNull(golem.method_5854());
        golem.method_6033(40);
        p.method_5660(true);
        assertFalse(p.method_7287(golem, class_1268.field_5810).method_23665());
        assertSame(p, golem.method_5854());
        assertEquals(65, golem.method_6032());
        assertFalse(carrying(p));

        // Swinging throws only while sneaking and carrying.
        golem.method_5848();
        class_1548 creeper = creeper();
        p.method_5660(false);
        p.method_7287(creeper, MAIN);
        p.method_6104(MAIN);
        game.tick(1);
        assertSame(p, creeper.method_5854());
    }

    @Test
    void carriedPlayers() {
        class_3222 big = other("Big", 4);
        // A scale-4 player picks up p; the client sees p riding big's copy, and big's copy reports
        // carrying.
        big.method_7287(p, MAIN);
        assertSame(onClient(big), game.client.field_1724.method_5854());
        assertTrue(carrying(onClient(big)));
        game.tick(1);
        assertEquals(1 + 7.2 * 0.69, p.method_23318(), 1e-4);
        assertEquals(1 + 7.2 * 0.69, game.client.field_1724.method_23318(), 1e-4);

        // Using the top of the stone while carrying sets p down at the exact hit point.
        big.host$useBlock(MAIN, top);
        assertNull(game.client.field_1724.method_5854());
        assertAt(game.client.field_1724, 3.25, 1, 0.75);

        big.method_7287(p, MAIN);
        big.method_5660(true);
        big.method_36457(-60);
        class_243 from = game.client.field_1724.method_19538();
        big.method_6104(MAIN);
        game.tick(1);
        assertNull(p.method_5854());
        // The velocity packet carries 1/8000ths.
        class_243 moved = from.method_1035(game.client.field_1724.method_19538());
        // With -60 passed to method_36457, p is expected to rise 4 * sin(π/3) ≈ 3.464 and move 2
        // along z in one tick.
        assertEquals(4 * Math.sin(Math.PI / 3), moved.field_1351, 1e-3);
        assertEquals(2, moved.field_1350, 1e-3);

        // A sneaking carrier sets a player down itself; a small player with string rides a player.
        big.method_7287(p, MAIN);
        big.host$useBlock(MAIN, top);
        assertAt(p, 3.25, 1, 0.75);
        class_3222 small = other("Small", 0.25f);
        small.method_6122(MAIN, new class_1799(class_1802.field_8276));
        small.method_7287(big, MAIN);
        // At scale 0.25, small is 16 times smaller than big, so holding field_8276 lets it ride
        // big.
        assertSame(onClient(big), onClient(small).method_5854());
    }

    @Test
    void settingDownAndThePackets() {
        scale(p, 4);
        p.method_36457(-60);
        class_1548 creeper = creeper();
        p.method_7287(creeper, MAIN);
        game.world.method_8501(new class_2338(3, 1, 0), class_2246.field_10340.method_9564());
        // The stone placed above the target block makes this use fail, so the creeper stays
        // carried until that block is removed.
        p.host$useBlock(MAIN, top);
        assertSame(p, creeper.method_5854());
        game.world.method_8650(new class_2338(3, 1, 0), false);
        p.host$useBlock(MAIN, top);
        assertAt(creeper, 3.25, 1, 0.75);

        p.method_7287(creeper, MAIN);
        send(new class_3965(new class_243(40.5, 1, 0.5), new class_2338(40, 0, 0), false));
        assertSame(p, creeper.method_5854(), "a block beyond the reach of 8 x 4");
        // Unlike the block use above, which puts the creeper at the hit point, the ride packet
        // puts it at the block centre (3.5, 1, 0.5).
        send(top);
        assertAt(creeper, 3.5, 1, 0.5);
        p.method_7287(creeper, MAIN);
        send(null);
        assertNull(creeper.method_5854());
        // The throw packet gives the creeper an upward velocity of 4 * sin(π/3) ≈ 3.464.
        assertEquals(4 * Math.sin(Math.PI / 3), creeper.method_18798().field_1351, 1e-4);

        class_3222 small = other("Small", 1);
        p.method_7287(small, MAIN);
        send(top);
        assertNull(onClient(small).method_5854());
        // A carried player is set down at the block centre too, and a thrown player gets a z
        // velocity of 2.
        assertAt(small, 3.5, 1, 0.5);
        p.method_7287(small, MAIN);
        send(null);
        assertEquals(2, small.method_18798().field_1350, 1e-4);
    }

    @Test
    void droppedWhenHoldingAnItemOrInWater() {
        scale(p, 4);
        class_1548 creeper = creeper();
        p.method_7287(creeper, MAIN);
        p.method_6122(MAIN, new class_1799(class_1802.field_8276));
        // Holding field_8276 in the main hand drops the carried creeper on the next tick.
        game.tick(1);
        assertNull(creeper.method_5854());
        assertFalse(carrying(p));

        p.method_6122(MAIN, class_1799.field_8037);
        p.method_7287(creeper, MAIN);
        game.tick(1);
        // Fills a 7 × 8 × 7 region around the origin with field_10382, so the carrier stands in it
        // on the next tick.
        for (int x = -3; x <= 3; x++)
            for (int y = 1; y <= 8; y++)
                for (int z = -3; z <= 3; z++) game.world.method_8501(new class_2338(x, y, z), class_2246.field_10382.method_9564());
        game.tick(1);
        assertNull(creeper.method_5854());
    }
}
