/*
 * Starts a test game through host.Game, then loads and initializes each class named in
 * MIXIN_TARGETS and ScaleUtils. It then checks the mod's results: the interfaces on the player and
 * creeper, all fourteen item ids, four class_2378.field_11159 entries, eight potion ids, four
 * commands, the server and client packet receivers and the key binding count.
 */
package net.rallano.scopic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Game;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1548;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.rallano.scopic.mixin.CreeperEntityInvoker;

/** The mod loads, every mixin applies, and all it registers is there. */
class LoadTest {
    /**
     * Names are given without a package, and the loop prefixes net.minecraft. to each one.
     */
    private static final String[] MIXIN_TARGETS = {"class_2248", "class_1845", "class_2269", "class_1657", "class_1548", "class_2323", "class_1297",
            "class_1540", "class_1671", "class_1536", "class_1787", "class_1439", "class_1542", "class_1799", "class_1309", "class_2401", "class_55",
            "class_4970", "class_1453", "class_1680", "class_2231", "class_2538", "class_897", "class_745", "class_989", "class_757", "class_312"};

    @Test
    void everythingTheModRegistersIsThere() throws Exception {
        Game game = new Game();
        for (String target : MIXIN_TARGETS) {
            // Passing true forces static initialization, so a class that cannot load or initialize
            // throws and fails the test.
            Class.forName("net.minecraft." + target, true, getClass().getClassLoader());
        }
        // ScaleUtils is loaded separately because ScaleUtilsMixin targets a library class outside
        // net.minecraft.
        Class.forName("virtuoel.pehkui.util.ScaleUtils", true, getClass().getClassLoader());
        assertInstanceOf(PlayerEntityExt.class, game.player);
        assertInstanceOf(Events.class, game.player);
        assertInstanceOf(FeatureExt.class, game.player);
        // A fresh class_1548 built in the test world must carry the invoker interface.
        assertInstanceOf(CreeperEntityInvoker.class, new class_1548(game.world));

        for (String item : List.of("delicious_sandwich", "neutral_chocolate", "green_keg", "potion_of_small", "potion_of_big", "powerful_grape",
                "empty_syringe", "filled_syringe", "leaf", "paraglider", "leaf_helmet", "leaf_chestplate", "leaf_leggings", "leaf_boots")) {
            // This checks only that the item is present, not its class. The message names the
            // missing id.
            assertNotNull(class_2378.field_11142.method_10223(new class_2960("scopic", item)), item);
        }
        // assertSame requires the very object held in Scopic, not just an equal entry.
        assertSame(Scopic.GROW, class_2378.field_11159.method_10223(new class_2960("scopic", "grow")));
        assertSame(Scopic.BIG, class_2378.field_11159.method_10223(new class_2960("scopic", "big")));
        assertSame(Scopic.SMALL, class_2378.field_11159.method_10223(new class_2960("scopic", "small")));
        assertSame(Scopic.SHRINK, class_2378.field_11159.method_10223(new class_2960("scopic", "shrink")));
        for (String potion : List.of("growth_1", "growth_2", "big_1", "big_5", "shrink_1", "shrink_2", "smol_1", "smol_5")) {
            // These ids have no namespace, so class_2960 applies its default namespace.
            assertNotNull(class_2378.field_11143.method_10223(new class_2960(potion)), potion);
        }

        for (String command : List.of("rp", "AdminRp", "rpevent", "serversize")) {
            assertNotNull(game.dispatcher.getRoot().getChild(command), command);
        }
        for (class_2960 packet : List.of(Scopic.RIDE_PACKET, Scopic.THROW_PACKET, Scopic.RESCALE_PACKET, Scopic.STANCE_PACKET, Scopic.KEYBIND_PACKET)) {
            assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(packet), packet.toString());
        }
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(ScopicClient.CARRY_PACKET));
        // The count is exact, so adding or removing a key binding means updating this number.
        assertEquals(10, KeyBindingHelper.KEYS.size());
        assertInstanceOf(class_1657.class, game.client.field_1724);
    }
}
