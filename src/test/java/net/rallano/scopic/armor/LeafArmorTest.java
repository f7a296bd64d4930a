/*
 * Checks that leaf armor in the armor slots loses durability every tick while a stack that is only
 * carried does not, and that a piece disappears from its armor slot once its wear passes its
 * limit. Both tests put stacks into the player's inventory, advance the game with tick, and read
 * the damage back from the same stack objects.
 */
package net.rallano.scopic.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1799;
import net.rallano.scopic.items.RegisterArmor;
import virtuoel.pehkui.api.ScaleTypes;

/** Worn leaf armor wears out each tick above scale 0.25, by four times the scale. */
class LeafArmorTest {
    @Test
    void wornLeafArmorWearsOutAndBreaks() {
        Game game = new Game();
        class_1799 boots = new class_1799(RegisterArmor.LEAF_BOOTS);
        class_1799 helmet = new class_1799(RegisterArmor.LEAF_HELMET);
        // Inventory slots 36 and 39 are the positions that method_7372 later reads back as armor
        // indices 0 and 3.
        game.player.method_31548().method_5447(36, boots);
        game.player.method_31548().method_5447(39, helmet);
        // At the default scale of 1, one tick wears each piece by 4.
        game.tick(1);
        assertEquals(4, boots.method_7919());
        assertEquals(4, helmet.method_7919());
        // Eleven more ticks add 44, so the boots reach 48.
        game.tick(11);
        assertEquals(48, boots.method_7919());
        game.tick(1); // 52 of 50: broken
        assertTrue(game.player.method_31548().method_7372(0).method_7960());
        // The helmet has a higher limit, so it is still in place at 52 after the boots break.
        assertEquals(52, helmet.method_7919());
        game.tick(2); // 60 of 60
        assertTrue(game.player.method_31548().method_7372(3).method_7960());
    }

    @Test
    void wearIsFourTimesTheScaleTruncatedAndNoneAtAQuarter() {
        Game game = new Game();
        class_1799 chest = new class_1799(RegisterArmor.LEAF_CHESTPLATE);
        class_1799 legs = new class_1799(RegisterArmor.LEAF_LEGGINGS);
        game.player.method_31548().method_5447(38, chest);
        game.player.method_31548().method_5447(37, legs);
        // At 0.25 no wear is expected; at 0.3 the wear is 4 * 0.3 = 1.2, truncated to 1.
        float[] scales = {0.25f, 0.3f};
        int[] wear = {0, 1};
        for (int i = 0; i < scales.length; i++) {
            ScaleTypes.BASE.getScaleData(game.player).setScale(scales[i]);
            int before = chest.method_7919();
            game.tick(1);
            assertEquals(wear[i], chest.method_7919() - before, "scale " + scales[i]);
            // The leggings match the chestplate after every tick, so all worn pieces take the same
            // wear.
            assertEquals(chest.method_7919(), legs.method_7919());
        }
        game.player.method_31548().method_5447(0, new class_1799(RegisterArmor.LEAF_BOOTS)); // carried, not worn
        game.tick(1);
        assertEquals(0, game.player.method_31548().field_7547.get(0).method_7919());
    }
}
