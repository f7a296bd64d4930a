/*
 * Kills a second player with damage sources from Scopic and checks the chat line that reaches both
 * players. steve sets up the victim and equips the attacker, game.player. killedBy builds each
 * source from that attacker and applies 100 damage. told captures standard output during the kill
 * and requires the same line twice, once for each recipient. The last test gets the same kind of
 * message from a punch explosion, set off by breaking a block, instead of a direct hit.
 */
package net.rallano.scopic.damageSource;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

import host.Game;
import net.minecraft.class_1282;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2585;
import net.minecraft.class_3222;
import net.rallano.scopic.Scopic;
import net.rallano.scopic.items.ItemsTest;
import net.rallano.scopic.items.RegisterArmor;

/** A player killed by each of the mod's damage sources; every player is told the death message. */
class DeathMessageTest {
    /** Steve joins; Player holds Mjolnir and wears Stompers. */
    static class_3222 steve(Game game) {
        // Only the victim is returned; the named items go onto game.player, who is the attacker
        // for every source built in this class.
        class_3222 victim = game.addPlayer("Steve", 0);
        game.player.method_6122(ItemsTest.MAIN, new class_1799(class_1802.field_8403).method_7977(new class_2585("Mjolnir")));
        // The custom name on the boots is the text the squishing message later quotes in square
        // brackets.
        game.player.method_31548().method_5447(36, new class_1799(RegisterArmor.LEAF_BOOTS).method_7977(new class_2585("Stompers")));
        return victim;
    }

    static void told(String expected, Runnable kill) {
        // said swaps System.out only while kill runs, so told holds nothing but what the kill
        // printed.
        String told = ItemsTest.said(kill);
        // (?s) lets the pattern cross line breaks and \R accepts any break. Player's line must
        // come before Steve's. expected is spliced in as a regex, so its alternation groups and
        // escaped brackets take effect.
        assertTrue(told.matches("(?s)\\[Player\\] " + expected + "\\R\\[Steve\\] " + expected + "\\R"), told);
    }

    static void killedBy(Function<class_3222, class_1282> source, String expected) {
        Game game = new Game();
        class_3222 victim = steve(game);
        // Only messages that mention fighting get this extra call between attacker and victim,
        // which is what adds "while fighting Player" to the otherwise identical Almighty text.
        if (expected.contains("fighting")) game.player.method_7324(victim);
        // The function receives game.player, so SQUISHING names him as the stomper; the Almighty
        // and FLOWERDAMAGE lambdas ignore it.
        told(expected, () -> victim.method_5643(source.apply(game.player), 100f));
    }

    @Test
    void eachSourceNamesTheVictimAndTheAttacker() {
        killedBy(p -> Scopic.Almighty(), "Steve was judged unworthy by the gods");
        killedBy(p -> Scopic.Almighty(), "Steve was judged unworthy by the gods while fighting Player");
        killedBy(p -> Scopic.FLOWERDAMAGE(), "Steve (was pricked to death by a flower|got lost among the petals|was too small for the garden)");
        killedBy(Scopic::SQUISHING, "Steve (was squished by|was stepped on by|ended up under the foot of|was squashed flat by) Player using \\[Stompers\\]");
    }

    @Test
    void aSneakingGiantsPunchSmashes() {
        Game game = new Game();
        game.run("/serversize set 8");
        game.tick(20);
        // The punch must be enabled before its parameters are set; as punchRules notes, a second
        // value of 0 launches no blocks.
        game.run("/rp destruction punch enable");
        game.run("/rp destruction punch 0.25 0"); // explosion power 0.25 x scale 8: it hurts within 4
        class_3222 victim = steve(game);
        // Steve stands about 2.1 from the stone at (2, 1, 0), inside the radius of 4. With health
        // 5, the blast can kill him.
        victim.method_5814(3.5, 1, 1.5);
        victim.method_6033(5);
        game.player.method_5660(true);
        class_2338 pos = new class_2338(2, 1, 0);
        game.world.method_8501(pos, class_2246.field_10340.method_9564());
        // Breaking the stone while sneaking sets off the smash, and the message quotes the held
        // Mjolnir rather than the boots.
        told("Steve was (smashed|flattened|crushed to dust) by Player using \\[Mjolnir\\]", () -> game.player.host$breakBlock(pos));
    }
}
