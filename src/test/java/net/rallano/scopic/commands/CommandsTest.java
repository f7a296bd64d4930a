/*
 * Runs the mod's commands as typed by players of given permission levels in a fresh Game and reads
 * the results back two ways: the text printed while the command ran, and the state stored on the
 * player, either through the mod's extension interfaces or by writing the player to a fresh
 * compound. bothTrees runs the same checks through the direct tree on Player and through AdminRp
 * on Other, so both paths must store state alike. withConfig edits the config file on disk for one
 * body and then writes the saved text back, which lets tests check that edited values and
 * permission levels are read from the file.
 */
package net.rallano.scopic.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.Game;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.rallano.scopic.EventNumbers;
import net.rallano.scopic.Events;
import net.rallano.scopic.FeatureExt;
import net.rallano.scopic.PlayerEntityExt;
import net.rallano.scopic.config.ScopicConfig;
import net.rallano.scopic.items.RegisterItems;
import virtuoel.pehkui.api.ScaleTypes;

/** The commands as typed, in a new world with "Player" (level 4) and "Other" (level 0), and the config file. */
public class CommandsTest {
    /**
     * The leading space lets each name be appended straight after a word such as "get".
     */
    static final String SANDWICH = " scopic:delicious_sandwich", CHOCOLATE = " scopic:neutral_chocolate";
    static final Path CONFIG = Path.of("config", "scopic", "config.json");
    final Game game = new Game();
    /**
     * Player has level 4 and Other level 0.
     */
    final class_3222 player = game.player, other = game.addPlayer("Other", 0);

    /** Runs line as the player as; returns what was printed: messages to players and errors. */
    String run(class_3222 as, String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream told = new ByteArrayOutputStream();
        // Output is captured only while the line runs, and finally restores the console even if
        // the run throws.
        System.setOut(new PrintStream(told, true));
        try {
            game.run(as, line);
        } finally {
            System.setOut(out);
        }
        return told.toString().trim();
    }

    String run(String line) {
        return run(player, line);
    }

    /** body(prefix, target): "/rp " acting on Player, then "/AdminRp Other rp " acting on Other (rpevent alike). */
    void bothTrees(String root, BiConsumer<String, class_1657> body) {
        body.accept("/" + root + " ", player);
        // Other is named through AdminRp, so every change must land on Other and not on the
        // level-4 Player who typed it.
        body.accept("/AdminRp Other " + root + " ", other);
    }

    static boolean flag(class_1657 p, String key) {
        // Each call writes the whole player to a new compound and reads one key from it.
        return p.method_5647(new class_2487()).method_10577(key);
    }

    static float number(class_1657 p, String key) {
        return p.method_5647(new class_2487()).method_10583(key);
    }

    float target() {
        return ScaleTypes.BASE.getScaleData(player).getTargetScale();
    }

    @Test
    void serversizeSetAndGet() {
        // A successful command prints nothing.
        assertEquals("", run("/serversize set 2"));
        // Twenty ticks let the scale reach its target before get reads it.
        game.tick(20);
        assertEquals("[Player] your base scale is 2.0", run("/serversize get"));
    }

    @Test
    void foodSetGetRemove() {
        assertEquals("[Player] please choose a food Item!", run("/rp Food set stick 2"));
        assertEquals("[Player] this item has no rp value!", run("/rp Food set 2" + SANDWICH));
        assertEquals("[Player] please choose a positive number!", run("/rp Food set -2" + SANDWICH));
        // The item and the amount are accepted in either order.
        assertEquals("", run("/rp Food set" + SANDWICH + " 2"));
        assertEquals("", run("/rp Food set 3" + SANDWICH));
        assertEquals("[Player] delicious_sandwich has and rp value of 3.0", run("/rp Food get" + SANDWICH));
        assertEquals("", run("/rp Food remove" + SANDWICH));
        assertEquals("[Player] that Item has no rp value!", run("/rp Food get" + SANDWICH));
        assertEquals("[Player] That Item has no rp value!", run("/rp Food remove" + SANDWICH));
    }

    /** Each value stays with its item through a duplicate, its removal and a (negative) change. */
    @Test
    void foodValuesStayWithTheirItems() {
        bothTrees("rp", (rp, owner) -> {
            // Chocolate is set to 3, then sandwich to 2 and again to 5, then the sandwich is
            // removed and set to -1. It is expected to end at index 1 with -1, while chocolate
            // keeps index 0 and 3.
            for (String line : List.of("set" + CHOCOLATE + " 3", "set" + SANDWICH + " 2", "set" + SANDWICH + " 5", "remove" + SANDWICH,
                    "set -1" + SANDWICH)) {
                run(rp + "Food " + line);
            }
            PlayerEntityExt lists = (PlayerEntityExt) owner;
            assertEquals(List.of(RegisterItems.NEUTRALCHOCOLATE, RegisterItems.DELICIOUSSANDWICH), lists.GetArray(), rp);
            assertEquals(List.of(3f, -1f), List.of(lists.getFloatValue(0), lists.getFloatValue(1)), rp);
        });
    }

    @Test
    void spurtSetEnableDisable() {
        // The arguments are minimum, maximum, chance and interval.
        assertEquals("", run("/rp spurt 1 3 25 40"));
        assertEquals(List.of(true, 1f, 3f, 25f, 40f), List.of(flag(player, "spurtEnabled"), number(player, "spurtMin"),
                number(player, "spurtMax"), number(player, "spurtChance"), number(player, "spurtInterval")));
        run("/rp spurt disable");
        assertFalse(flag(player, "spurtEnabled"));
        // Disabling clears only the flag and keeps the stored values.
        assertEquals(3f, number(player, "spurtMax"));
        run("/rp spurt enable");
        assertTrue(flag(player, "spurtEnabled"));
    }

    /** Only the first failed check is told (min above max, chance outside 0..100, interval not above 0, a negative min); nothing is stored. */
    @Test
    void spurtValidationOrder() {
        bothTrees("rp", (rp, owner) -> {
            String to = "[" + owner.host$name() + "] ";
            assertEquals(to + "please choose a minimum that is lower than me max!", run(rp + "spurt 5 1 200 0"));
            for (String chance : List.of("101 0", "100.5 1", "-1 1")) {
                // Chances of 101, 100.5 and -1 are all refused, so the accepted range is 0 to 100
                // inclusive.
                assertEquals(to + "please choose a chance between 0 and 100", run(rp + "spurt 1 5 " + chance));
            }
            assertEquals(to + "interval cannot be lower than 0!", run(rp + "spurt 1 5 100 0"));
            assertFalse(flag(owner, "spurtEnabled"), rp);
            // A spurtMax still at 0 shows that the refused commands stored nothing.
            assertEquals(0f, number(owner, "spurtMax"), rp);
            assertEquals(to + "please choose a positive number!", run(rp + "spurt -2 -2 0 0.5"));
            assertFalse(flag(owner, "spurtEnabled"), rp);
            // A minimum and maximum of 0 with a chance of 0 are accepted and turn spurt on.
            assertEquals("", run(rp + "spurt 0 0 0 0.5"));
            assertTrue(flag(owner, "spurtEnabled"), rp);
        });
    }

    @Test
    void typeAdditiveAndMultiplicative() {
        run("/rp type additive");
        // additive is stored as 2 and multiplicative as 1.
        assertEquals(2, ((PlayerEntityExt) player).getType());
        run("/rp type multiplicative");
        assertEquals(1, ((PlayerEntityExt) player).getType());
    }

    /** Power is held to 0..maxExplosionSize, percent kept as typed; grow and jump start on, the rest off. */
    @Test
    void destructionPunchAndSwitches() {
        FeatureExt features = (FeatureExt) player;
        Map<String, String> keys = Map.of("punch", "punchDestruction", "grow", "growthDestruction", "run", "runDestruction",
                "shift", "shiftDestruction", "walk", "walkDestruction", "jump", "jumpDestruction");
        keys.forEach((name, key) -> assertEquals(name.equals("grow") || name.equals("jump"), flag(player, key), name));
        run("/rp destruction punch 1000 40");
        // A power of 1000 is clamped to the configured maxExplosionSize.
        assertEquals(List.of(ScopicConfig.SERVER.maxExplosionSize.get(), 40f), List.of(features.getPower(), features.getPercent()));
        run("/rp destruction punch -3 150");
        // A power of -3 is raised to 0, and a percent of 150 is kept unchanged.
        assertEquals(List.of(0f, 150f, false), List.of(features.getPower(), features.getPercent(), features.getPunchCan()));
        keys.forEach((name, key) -> {
            run("/rp destruction " + name + " enable");
            assertTrue(flag(player, key), name);
            run("/rp destruction " + name + " disable");
            assertFalse(flag(player, key), name);
        });
        for (String state : List.of("enable", "disable")) {
            // all enables or disables each of the six switches together.
            run("/rp destruction all " + state);
            keys.forEach((name, key) -> assertEquals(state.equals("enable"), flag(player, key), name));
        }
    }

    /** set draws within min..max; add and multiply act on the current scale, not on a pending target. */
    @Test
    void randomSetAddMultiply() {
        run("/rp random set 0.5 2");
        assertTrue(target() >= 0.5f && target() <= 2f, "" + target());
        run("/rp random add 1 1");
        run("/rp random multiply 3 3");
        // add and multiply both work from the current scale of 1, so the target becomes 1 * 3 = 3,
        // not (1 + 1) * 3.
        assertEquals(3f, target());
        game.tick(20);
        run("/rp random add 0.5 0.5");
        // After 20 ticks the current scale is 3, so adding 0.5 gives 3.5.
        assertEquals(3.5f, target());
    }

    @Test
    void adminRpActsOnTheNamedPlayerFromLevelTwo() {
        run("/AdminRp Other rp type additive");
        assertEquals(List.of(2, 1), List.of(((PlayerEntityExt) other).getType(), ((PlayerEntityExt) player).getType()));
        assertEquals("[Other] that Item has no rp value!", run("/AdminRp Other rp Food get" + SANDWICH));
        // At level 1 the command tree has no AdminRp, and Player's type stays 1.
        assertTrue(run(game.addPlayer("Helper", 1), "/AdminRp Player rp type additive").contains("error: Unknown command"));
        assertEquals(1, ((PlayerEntityExt) player).getType());
        run(game.addPlayer("Mod", 2), "/AdminRp Player rp type additive");
        assertEquals(2, ((PlayerEntityExt) player).getType());
    }

    @Test
    void blockBreakListAndOperation() {
        bothTrees("rpevent", (rpevent, owner) -> {
            String active = rpevent + "Active BlockBreak ";
            EventNumbers numbers = (EventNumbers) owner;
            // Blocks are accepted both without a namespace and with one.
            run(active + "SetBlocks stone 2");
            run(active + "SetBlocks minecraft:grass_block 3");
            run(active + "RemoveBlock stone");
            // After stone is removed, only grass_block remains, and its value of 3 moves to index
            // 0.
            assertEquals(List.of(class_2246.field_10219), numbers.GetBlockArray());
            assertEquals(3f, numbers.getBlockFloatValue(0));
            assertEquals("[" + owner.host$name() + "] That block is not on the list!", run(active + "RemoveBlock stone"));
            run(active + "ClearBlocks");
            assertEquals(List.of(), numbers.GetBlockArray());
            // An empty list leaves both block-break flags off.
            assertFalse(((Events) owner).getBlockBreak() || ((Events) owner).getAllBlockBreak());
            run(active + "Operation multiplicative");
            // For Operation, multiplicative is stored as 2 and additive as 1.
            assertEquals(2f, numbers.getOperation());
            run(active + "Operation additive");
            assertEquals(1f, numbers.getOperation());
        });
    }

    /** AllBlocks leaves one stand-in block (not stone) holding the amount at index 0; SetBlocks appends after it. */
    @Test
    void allBlocksPlaceholder() {
        bothTrees("rpevent", (rpevent, owner) -> {
            String active = rpevent + "Active BlockBreak ";
            EventNumbers numbers = (EventNumbers) owner;
            Events events = (Events) owner;
            run(active + "SetBlocks stone 2");
            run(active + "AllBlocks 3");
            assertEquals(1, numbers.GetBlockArray().size());
            // AllBlocks replaces the list with one entry that is not stone, so removing stone
            // afterwards fails.
            assertNotSame(class_2246.field_10340, numbers.GetBlockArray().get(0));
            assertEquals(3f, numbers.getBlockFloatValue(0));
            assertTrue(events.getAllBlockBreak() && !events.getBlockBreak());
            assertTrue(run(active + "RemoveBlock stone").endsWith("That block is not on the list!"));
            run(active + "SetBlocks stone 4");
            // SetBlocks after AllBlocks appends at index 1 and switches from all-blocks mode to
            // list mode.
            assertEquals(class_2246.field_10340, numbers.GetBlockArray().get(1));
            assertEquals(List.of(3f, 4f), List.of(numbers.getBlockFloatValue(0), numbers.getBlockFloatValue(1)));
            assertTrue(events.getBlockBreak() && !events.getAllBlockBreak());
        });
    }

    @Test
    void siphonAndKillSetAndToggle() {
        run("/rpevent Active Siphon set 2");
        run("/rpevent Active Kill set 0.5");
        assertEquals("[Player] Sipnoning has been enabled", run("/rpevent Active Siphon toggle"));
        assertEquals("[Player] Kill Siphnoning has been enabled", run("/rpevent Active Kill toggle"));
        // Each set value survives the toggle that turns its feature on.
        assertEquals(List.of(true, true, 2f, 0.5f), List.of(flag(player, "Siphoning"), flag(player, "KillSiphoning"),
                number(player, "SiphonMultiplier"), number(player, "KillSiphonAmount")));
    }

    /** Turning on with nothing stored stores 1 (siphon) or 0.01 (kill); turning off keeps it; -1000 and below are refused. */
    @Test
    void toggleDefaultsAndSiphonBound() {
        bothTrees("rpevent", (rpevent, owner) -> {
            String active = rpevent + "Active ", to = "[" + owner.host$name() + "] ";
            assertEquals(to + "Sipnoning has been enabled", run(active + "Siphon toggle"));
            assertEquals(to + "Kill Siphnoning has been enabled", run(active + "Kill toggle"));
            assertEquals(to + "Sipnoning has been disabled", run(active + "Siphon toggle"));
            assertEquals(to + "Kill Siphnoning has been disabled", run(active + "Kill toggle"));
            // -1000 is refused, so the lowest accepted value lies above it.
            assertEquals(to + "please chose a number greater than -1000", run(active + "Siphon set -1000"));
            assertEquals(List.of(false, false, 1f, 0.01f), List.of(flag(owner, "Siphoning"), flag(owner, "KillSiphoning"),
                    number(owner, "SiphonMultiplier"), number(owner, "KillSiphonAmount")));
            // -999.5 is accepted, and toggling afterwards does not overwrite a stored value.
            run(active + "Siphon set -999.5");
            run(active + "Siphon toggle");
            assertEquals(-999.5f, number(owner, "SiphonMultiplier"));
        });
    }

    /** Loads the config (which writes the file when it is missing), then reads the file. */
    static String configText() throws Exception {
        // Calling any method forces ScopicConfig.SERVER to load, which creates the file if it is
        // missing.
        ScopicConfig.SERVER.hashCode();
        return Files.readString(CONFIG);
    }

    /** Writes values into the config file, runs body, then puts the file back as it was. */
    public static void withConfig(Map<String, ?> values, Runnable body) throws Exception {
        String saved = configText();
        JsonObject json = JsonParser.parseString(saved).getAsJsonObject();
        // Each value is converted to JSON and replaces or adds its key, while every other key
        // keeps its saved value.
        values.forEach((key, value) -> json.add(key, new Gson().toJsonTree(value)));
        Files.writeString(CONFIG, json.toString());
        try {
            body.run();
        } finally {
            // The saved text is written back even if the body fails, so other tests read the
            // original file.
            Files.writeString(CONFIG, saved);
        }
    }

    @Test
    void aValueEditedInTheConfigFileIsRead() throws Exception {
        // Both trees clamp a power of 25 to the edited maximum of 10.
        withConfig(Map.of("maxExplosionSize", 10), () -> {
            run("/rp destruction punch 25 40");
            run("/AdminRp Other rp destruction punch 25 40");
            assertEquals(List.of(10f, 10f), List.of(((FeatureExt) player).getPower(), ((FeatureExt) other).getPower()));
        });
    }

    /** rp, rpevent and serversize need the config's level or more; AdminRp needs level 2 whatever the config says. */
    @Test
    void permissionLevelsComeFromTheConfig() throws Exception {
        class_3222 three = game.addPlayer("Three", 3);
        withConfig(Map.of("rpCommandPermissionLevel", 4, "RpEventsCommandPermissionLevel", 4, "ServerSizeCommandPermissionLevel", 4), () -> {
            for (String line : List.of("/rp type additive", "/rpevent Active Siphon set 2", "/serversize set 2")) {
                // With every level set to 4, a level-3 player gets "Unknown command", while Player
                // at level 4 runs each line silently.
                assertTrue(run(three, line).contains("error: Unknown command"), line);
                assertEquals("", run(line), line);
            }
            // AdminRp needs only level 2, so Three can still use it.
            run(three, "/AdminRp Three rp type additive");
            assertEquals(2, ((PlayerEntityExt) three).getType());
        });
        // Once the file is written back, level 3 is enough for /rp again.
        assertEquals("", run(three, "/rp type multiplicative"));
        assertEquals(1, ((PlayerEntityExt) three).getType());
    }
}
