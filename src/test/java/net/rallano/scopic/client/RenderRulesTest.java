/*
 * Checks client rendering rules: whether the renderer culls scaled entities, where an entity's
 * label is placed, how far away scaled entities and players stay visible, and how a very small
 * airborne player holds the paraglider. Visibility is tested with squared distances through
 * seenAt, and the values on either side of each limit pin that limit down. The paraglider case
 * reads the transform list that the host records for the last drawn item.
 */
package net.rallano.scopic.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_4587;
import net.minecraft.class_4604;
import net.minecraft.class_572;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_989;
import net.rallano.scopic.items.RegisterItems;
import virtuoel.pehkui.api.ScaleTypes;

/** Tall entities, their labels, the view distance of small ones, the paraglider in a tiny glider's hand. */
class RenderRulesTest {
    private final Game game = new Game();

    private static void scale(class_1297 entity, float scale) {
        ScaleTypes.BASE.getScaleData(entity).setScale(scale);
    }

    private static boolean seenAt(class_1297 entity, double distance) {
        // method_5640 takes the squared distance, so the limit lies between each pair of distances
        // tested below.
        return entity.method_5640(distance * distance);
    }

    @Test
    void tallEntitiesLabelsAndViewDistance() {
        class_1548 creeper = new class_1548(game.client.field_1687);
        creeper.method_5814(0.5, 1, 0.5);
        class_898 dispatcher = new class_898();
        class_897<class_1297> renderer = new class_897<>(dispatcher);
        // The view covers only y 6 to 10, above an unscaled creeper, so at scale 1 it is culled.
        class_4604 aboveIt = new class_4604(new class_238(-16, 6, -16, 16, 10, 16));
        assertFalse(renderer.method_3933(creeper, aboveIt, 0, 0, 0));
        scale(creeper, 2); // 1..4.4 high, its box grown by 4 up reaches the view
        assertTrue(renderer.method_3933(creeper, aboveIt, 0, 0, 0));

        dispatcher.field_4678 = creeper;
        scale(creeper, 12); // the box height scale is capped at 8, not above 8: the label stays at 1.7 * 8 + 0.5
        renderer.method_3936(creeper, 0, 0, new class_4587(), null, 15);
        // The label height is expected to be 1.7 * 8 + 0.5 = 14.1.
        assertEquals(1.7f * 8 + 0.5f, renderer.host$labelHeight, 1e-4);
        dispatcher.field_4678 = null; // a player's label shows untargeted, at its own height
        renderer.method_3936(game.player, 0, 0, new class_4587(), null, 15);
        // The player's label height is 1.8 + 0.5 = 2.3.
        assertEquals(1.8f + 0.5f, renderer.host$labelHeight, 1e-4);

        scale(creeper, 0.5f);
        // At scale 0.5 the limit lies between 2047 and 2049.
        assertTrue(seenAt(creeper, 2047));
        assertFalse(seenAt(creeper, 2049));
        // 64 * 0.9667 ≈ 61.87, which falls between the 61.8 and 62 tested below.
        scale(creeper, 1); // the game's 64 times the box's mean side, 0.9667
        assertTrue(seenAt(creeper, 61.8));
        assertFalse(seenAt(creeper, 62));
        scale(game.player, 3); // a giant client sees normal entities out to 1024 * 3
        assertTrue(seenAt(creeper, 3071));
        assertFalse(seenAt(creeper, 3073));

        class_745 other = game.client.host$addOtherPlayer(game.addPlayer("Other", 0));
        // An unscaled other player at client scale 3 is also visible at 3071.
        assertTrue(seenAt(other, 3071));
        scale(other, 0.25f); // a small player wins over the client's scale
        assertTrue(seenAt(other, 4095));
        assertFalse(seenAt(other, 4097));
        scale(game.player, 1);
        scale(other, 1);
        // With both players back at scale 1, another player is visible out to just under 1024.
        assertTrue(seenAt(other, 1023));
        assertFalse(seenAt(other, 1025));
    }

    @Test
    void tinyGliderHoldsTheParagliderOverhead() {
        class_746 me = game.client.field_1724;
        me.method_6122(class_1268.field_5808, new class_1799(RegisterItems.PARAGLIDER));
        class_989<class_1657, class_572<class_1657>> feature = new class_989<>(new class_572<>());
        List<String> drawn = game.client.method_1489().host$drawn;
        class_4587 matrices = new class_4587();

        scale(game.player, 0.25f);
        me.method_24830(false);
        feature.method_4199(matrices, null, 15, me, 0, 0, 0, 0, 0, 0);
        List<String> overhead = List.of("translate -0.3125 0.125 0.0", "rotate 0.0 0.0 1.0 90.0", "rotate 1.0 0.0 0.0 -90.0", "rotate 0.0 1.0 0.0 90.0",
                "translate 0.25 -0.125 0.625");
        assertEquals(overhead, transforms(drawn));
        // A depth of 1 after drawing shows the feature popped every matrix it pushed.
        assertEquals(1, matrices.host$depth());

        me.method_24830(true); // landed: the game's own way of holding it
        feature.method_4199(matrices, null, 15, me, 0, 0, 0, 0, 0, 0);
        assertNotEquals(overhead, transforms(drawn));
        me.method_24830(false);
        // At scale 0.3 the player is too large for the overhead hold.
        scale(game.player, 0.3f);
        feature.method_4199(matrices, null, 15, me, 0, 0, 0, 0, 0, 0);
        assertNotEquals(overhead, transforms(drawn));
        scale(game.player, 1);
    }

    private static List<String> transforms(List<String> drawn) {
        // Takes the last recorded draw, cuts out the text between '[' and its final character, and
        // splits it on ", "; an empty list throws.
        String last = drawn.get(drawn.size() - 1);
        return List.of(last.substring(last.indexOf('[') + 1, last.length() - 1).split(", "));
    }
}
