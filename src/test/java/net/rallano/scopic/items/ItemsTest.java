/*
 * Uses the mod's foods, potions and syringes through the same calls a player would make and checks
 * the resulting Pehkui scale. eat fills the main hand, uses the item and ticks 55 so the use
 * completes before assertions. said captures standard output while a runnable runs and is also
 * used by other test classes. Several tests eat on the client player, game.client.field_1724, and
 * assert on the server player game.player, so they cover the change crossing from client to
 * server.
 */
package net.rallano.scopic.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.rallano.scopic.Scopic;
import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

/** The mod's items used as the game uses them. */
public class ItemsTest {
    /**
     * Public because other test classes hold items in this same hand.
     */
    public static final class_1268 MAIN = class_1268.field_5808;

    static void eat(Game game, class_1657 eater, class_1792 item, int count) {
        eater.method_6122(MAIN, new class_1799(item, count));
        eater.host$useItem(MAIN);
        // The ticks come after the use so the item's effect has been applied by the time eat
        // returns.
        game.tick(55);
    }

    public static String said(Runnable r) {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once. The finally restores the original
        // stream even if r throws, so later output is not lost.
        System.setOut(new PrintStream(b, true));
        try { r.run(); } finally { System.setOut(out); }
        return b.toString();
    }

    @Test
    void aSandwichEatenFromTheOffHandLeavesTheMainHand() {
        Game game = new Game();
        class_1657 eater = game.client.field_1724;
        eater.method_6122(MAIN, new class_1799(class_1802.field_8620, 5));
        // Two sandwiches from the off hand raise the target from 1 to 3 while the five items in
        // the main hand stay untouched.
        eater.method_6122(class_1268.field_5810, new class_1799(RegisterItems.DELICIOUSSANDWICH, 2));
        eater.host$useItem(class_1268.field_5810);
        game.tick(55);
        assertEquals(3f, ScaleTypes.BASE.getScaleData(game.player).getTargetScale());
        assertEquals(5, eater.method_6047().method_7947());
    }

    @Test
    void foodsEatenOnTheClientRescaleTheServerPlayer() {
        Game game = new Game();
        ScaleData scale = ScaleTypes.BASE.getScaleData(game.player);
        // Three sandwiches eaten at once give 1 + 3 = 4 and leave the hand empty, so one use eats
        // the whole stack and adds one per item.
        eat(game, game.client.field_1724, RegisterItems.DELICIOUSSANDWICH, 3);
        assertEquals(4f, scale.getTargetScale());
        assertTrue(game.client.field_1724.method_6047().method_7960());
        eat(game, game.client.field_1724, RegisterItems.NEUTRALCHOCOLATE, 1);
        // The following checks read the current scale rather than the target. Neutral chocolate
        // returns it to 1, the keg drops it below 0.01, the big potion puts it between 1 and 101,
        // and the small potion puts it between 0 and 1.
        assertEquals(1f, scale.getScale());
        eat(game, game.client.field_1724, RegisterItems.GREENKEG, 1);
        assertTrue(scale.getScale() > 0 && scale.getScale() < 0.01f);
        // This one is eaten by the server player directly, unlike the others.
        eat(game, game.player, RegisterItems.POTIONOFBIG, 1);
        assertTrue(scale.getScale() > 1f && scale.getScale() < 101f);
        eat(game, game.client.field_1724, RegisterItems.POTIONOFSMALL, 1);
        assertTrue(scale.getScale() > 0 && scale.getScale() < 1f);
    }

    @Test
    void rescaleReceiverIgnoresNonPositiveAndNonFiniteScales() {
        Game game = new Game();
        // Zero and NaN are sent through the client networking API, and the server player's target
        // scale must stay at 1 after each.
        for (float bad : new float[] {0f, Float.NaN}) {
            class_2540 buf = PacketByteBufs.create();
            buf.writeFloat(bad);
            ClientPlayNetworking.send(Scopic.RESCALE_PACKET, buf);
            assertEquals(1f, ScaleTypes.BASE.getScaleData(game.player).getTargetScale(), "" + bad);
        }
    }

    @Test
    void powerfulGrapeKillsBelowScale256AndCrownsAtIt() {
        // Case 0 is a survival player just under 256, who dies. Case 1, exactly 256, is welcomed.
        // Case 2 is a creative player at 1, who neither dies nor changes scale.
        float[] scales = {255.9f, 256f, 1f};
        String[] told = {"[Player] Player was judged unworthy by the gods", "[Player] Welcome to the realm of gods", ""};
        for (int i = 0; i < 3; i++) {
            Game game = new Game();
            game.player.host$setCreative(i == 2);
            ScaleTypes.BASE.getScaleData(game.player).setScale(scales[i]);
            String said = said(() -> eat(game, game.player, RegisterItems.POWERFULGRAPE, 1));
            assertTrue(said.contains(told[i]), said);
            assertEquals(i == 0, game.player.method_29504());
            // The crowned scale is (2^32 - 1) cast to float, which rounds to 4294967296, the
            // nearest float.
            assertEquals(i == 1 ? (float) ((1L << 32) - 1L) : scales[i], ScaleTypes.BASE.getScaleData(game.player).getScale());
        }
    }

    @Test
    void syringesTakeHalfAScaleAndGiveItBack() {
        Game game = new Game();
        class_1548 mob = new class_1548(game.world);
        game.world.method_8649(mob);
        ScaleData mobScale = ScaleTypes.BASE.getScaleData(mob);
        // Drawing from the scale-3 creeper halves it to 1.5 and stores 1.5 under "filled" in the
        // new syringe's tag.
        mobScale.setScale(3f);
        game.player.method_6122(MAIN, new class_1799(RegisterItems.EMPTYSYRINGE, 1));
        game.player.method_7287(mob, MAIN);
        class_1799 filled = game.player.method_6047();
        assertSame(RegisterItems.FILLEDSYRINGE, filled.method_7909());
        assertEquals(1.5f, filled.method_7969().method_10583("filled"));
        assertEquals(1.5f, mobScale.getTargetScale());
        List<class_2561> tooltip = new ArrayList<>();
        filled.method_7909().method_7851(filled, game.world, tooltip, null);
        assertEquals("Stored Size: 1.5", tooltip.get(0).getString());

        game.player.method_7287(mob, MAIN); // not at steady scale: nothing happens
        assertSame(filled, game.player.method_6047());
        // Twenty ticks let the creeper reach its target, so the next use is accepted and puts the
        // stored 1.5 back, restoring 3.
        game.tick(20);
        game.player.method_7287(mob, MAIN);
        assertEquals(3f, mobScale.getTargetScale());
        assertSame(RegisterItems.EMPTYSYRINGE, game.player.method_6047().method_7909());

        game.tick(20);
        // A filled syringe without a stored size still takes the creeper from 3 to 4.
        game.player.method_6122(MAIN, new class_1799(RegisterItems.FILLEDSYRINGE, 1)); // no stored size
        game.player.method_7287(mob, MAIN);
        assertEquals(4f, mobScale.getTargetScale());
        game.player.method_6122(MAIN, new class_1799(RegisterItems.EMPTYSYRINGE, 1)); // on oneself
        // Used on oneself, an empty syringe halves the player from 1 to 0.5 and stores that 0.5.
        game.player.host$useItem(MAIN);
        assertEquals(0.5f, ScaleTypes.BASE.getScaleData(game.player).getTargetScale());
        assertEquals(0.5f, game.player.method_6047().method_7969().method_10583("filled"));
    }
}
