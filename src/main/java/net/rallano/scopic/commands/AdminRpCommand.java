/*
 * Registers a command tree named "AdminRp" that edits per-player state on a chosen target. The
 * state lives behind the interfaces the player object is cast to (EventNumbers, Events,
 * FeatureExt, PlayerEntityExt) and in the Pehkui base scale. Every leaf reads its arguments from
 * the CommandContext, resolves the target from the "player" argument and writes through those
 * casts; the static handlers below are wired in as executes targets. Food rp values and
 * block-break event amounts are each kept as two parallel lists, an object list and a float list,
 * so every add and remove touches both in a fixed order. Bad input gets a class_2588 text passed
 * to method_7353 on the target player instead of an exception. Each handler returns a fixed int
 * whatever the outcome.
 */
package net.rallano.scopic.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2257;
import net.minecraft.class_2287;
import net.minecraft.class_2588;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.rallano.scopic.EventNumbers;
import net.rallano.scopic.Events;
import net.rallano.scopic.FeatureExt;
import net.rallano.scopic.PlayerEntityExt;
import net.rallano.scopic.config.ScopicConfig;

import virtuoel.pehkui.api.ScaleTypes;

/**
 * Holds only static methods and no fields; all state it changes sits on the player objects.
 */
public class AdminRpCommand {
    /**
     * The dedicated flag is ignored; both overloads build exactly the same tree.
     */
    public static void register(final CommandDispatcher<class_2168> commandDispatcher, final boolean dedicated) {
        register(commandDispatcher);
    }

    /**
     * Every leaf resolves its target with class_2186.method_9315 and the name "player", so that
     * name must match the argument node declared here.
     */
    public static void register(final CommandDispatcher<class_2168> dispatcher) {
        // The tree sits behind a requires check of method_9259(2) on the source and hangs
        // everything off the "player" argument. Under "rp" sit Food (set, get, remove), spurt,
        // type, destruction (punch, grow, run, shift, walk, all, jump) and random (add, multiply,
        // set). Under "rpevent Active" sit BlockBreak, Siphon and Kill. Food set takes two orders:
        // "set <multiplier> <item>" goes to multiplier and only edits an existing entry, while
        // "set <item> <multiplier>" goes to run and appends a new one.
        dispatcher.register(class_2170.method_9247("AdminRp").requires((source) -> source.method_9259(2))
        
        .then(class_2170.method_9244("player", class_2186.method_9305())

        .then(class_2170.method_9247("rp").then(class_2170.method_9247("Food")
        .then(class_2170.method_9247("set").then(class_2170.method_9244("multiplier", FloatArgumentType.floatArg())
        .then(class_2170.method_9244("item", class_2287.method_9776()).executes(AdminRpCommand::multiplier)))
        .then(class_2170.method_9244("item", class_2287.method_9776())
        .then(class_2170.method_9244("multiplier", (FloatArgumentType.floatArg())).executes(AdminRpCommand::run))))
        .then(class_2170.method_9247("get")
        .then(class_2170.method_9244("item", (class_2287.method_9776())).executes(AdminRpCommand::get)))
        .then(class_2170.method_9247("remove")
        .then(class_2170.method_9244("item", (class_2287.method_9776())).executes(AdminRpCommand::remove))))

        .then(class_2170.method_9247("spurt")
        .then(class_2170.method_9244("min", (FloatArgumentType.floatArg())).then(class_2170.method_9244("max", (FloatArgumentType.floatArg())).then(class_2170.method_9244("chance", (FloatArgumentType.floatArg())).then(class_2170.method_9244("interval", (FloatArgumentType.floatArg())).executes(AdminRpCommand::spurt)))))
        .then(class_2170.method_9247("disable").executes(AdminRpCommand::disable))
        .then(class_2170.method_9247("enable").executes(AdminRpCommand::enable)))
        
        .then(class_2170.method_9247("type")        
        .then(class_2170.method_9247("additive").executes(AdminRpCommand::additive))
        .then(class_2170.method_9247("multiplicative").executes(AdminRpCommand::multiplicative)))

        .then(class_2170.method_9247("destruction")

       
        .then(class_2170.method_9247("punch")
        .then(class_2170.method_9244("power", FloatArgumentType.floatArg()).then(class_2170.method_9244("percent", FloatArgumentType.floatArg()).executes(AdminRpCommand::power)))
        .then(class_2170.method_9247("enable").executes(AdminRpCommand::punchEnable))
        .then(class_2170.method_9247("disable").executes(AdminRpCommand::punchDisable)))
        .then(class_2170.method_9247("grow")
        .then(class_2170.method_9247("enable").executes(AdminRpCommand::growEnable))
        .then(class_2170.method_9247("disable").executes(AdminRpCommand::growDisable)))
        
        .then(class_2170.method_9247("run").then(class_2170.method_9247("enable").executes(AdminRpCommand::runEnable)).then(class_2170.method_9247("disable").executes(AdminRpCommand::runDisable)))
        .then(class_2170.method_9247("shift").then(class_2170.method_9247("enable").executes(AdminRpCommand::shiftEnable)).then(class_2170.method_9247("disable").executes(AdminRpCommand::shiftDisable)))
        .then(class_2170.method_9247("walk").then(class_2170.method_9247("enable").executes(AdminRpCommand::walkEnable)).then(class_2170.method_9247("disable").executes(AdminRpCommand::walkDisable)))
        .then(class_2170.method_9247("all").then(class_2170.method_9247("enable").executes(AdminRpCommand::allEnable)).then(class_2170.method_9247("disable").executes(AdminRpCommand::allDisable)))
        .then(class_2170.method_9247("jump")
        .then(class_2170.method_9247("enable").executes(AdminRpCommand::jumpEnable))
        .then(class_2170.method_9247("disable").executes(AdminRpCommand::jumpDisable)))
        
        ).then(class_2170.method_9247("random")
        .then(class_2170.method_9247("add")
        .then(class_2170.method_9244("min", FloatArgumentType.floatArg()).then(class_2170.method_9244("max", FloatArgumentType.floatArg()).executes(AdminRpCommand::RandomAdd))))
        .then(class_2170.method_9247("multiply")
        .then(class_2170.method_9244("min", FloatArgumentType.floatArg()).then(class_2170.method_9244("max", FloatArgumentType.floatArg()).executes(AdminRpCommand::RandomMultiply))))
        .then(class_2170.method_9247("set")        
        .then(class_2170.method_9244("min", FloatArgumentType.floatArg()).then(class_2170.method_9244("max", FloatArgumentType.floatArg()).executes(AdminRpCommand::RandomSet))))))

        .then(class_2170.method_9247("rpevent")
        .then(class_2170.method_9247("Active")
        .then(class_2170.method_9247("BlockBreak")
        
        //this area is for all the event related commands
                                .then(class_2170.method_9247(
                                        "AllBlocks")
                                        .then(class_2170.method_9244(
                                                "amount",
                                                FloatArgumentType
                                                        .floatArg())
                                                        .executes(ctx -> {

                                                            // AllBlocks wipes both block-event lists first, so
                                                            // the block built below and the amount become the
                                                            // only pair, both at index 0.
                                                            class_1657 player = class_2186
                                                                    .method_9315(
                                                                            ctx,
                                                                            "player");

                                                            ((EventNumbers) player)
                                                                    .clearBlocks();
                                                            ((EventNumbers) player)
                                                                    .clearFloats();

                                                            // The amount is stored exactly as typed, with no
                                                            // range check.
                                                            float amount = FloatArgumentType
                                                                    .getFloat(
                                                                            ctx,
                                                                            "amount");

                                                            ((EventNumbers) player).addBlockToList(new class_2248(class_4970.class_2251.method_9630(class_2246.field_10340)));
                                                            ((EventNumbers) player).addBlockFloatToList(amount);

                                                            ((Events) player)
                                                                    .setAllBlockBreak(true);
                                                            ((Events) player)
                                                                    .setBlockBreak(
                                                                            false);

                                                            // This branch and SetBlocks set the two break flags
                                                            // as opposites, so after either command at most one
                                                            // break mode is on.
                                                            return 10;
                                                        })))
                                .then(class_2170.method_9247(
                                        "SetBlocks")
                                        .then(class_2170.method_9244(
                                                "block",
                                                class_2257
                                                        .method_9653())
                                                        .then(class_2170.method_9244(
                                                                "amount",
                                                                FloatArgumentType
                                                                        .floatArg())
                                                                        .executes(ctx -> {

                                                                            // SetBlocks appends to the existing lists without
                                                                            // clearing them and without checking whether the
                                                                            // block is already there. Repeated calls therefore
                                                                            // build up pairs, and an entry left by AllBlocks
                                                                            // stays at index 0.
                                                                            class_1657 player = class_2186
                                                                                    .method_9315(
                                                                                            ctx,
                                                                                            "player");

                                                                            float amount = FloatArgumentType
                                                                                    .getFloat(
                                                                                            ctx,
                                                                                            "amount");

                                                                            // The argument is parsed as a state and turned by
                                                                            // method_26204 into the class_2248 value that is
                                                                            // stored. RemoveBlock later looks up that same kind
                                                                            // of value with contains and indexOf.
                                                                            class_2680 state = class_2257
                                                                                    .method_9655(
                                                                                            ctx,
                                                                                            "block")
                                                                                    .method_9494();

                                                                            class_2248 block = state
                                                                                    .method_26204();

                                                                            ((EventNumbers) player)
                                                                                    .addBlockToList(
                                                                                            block);
                                                                            ((EventNumbers) player)
                                                                                    .addBlockFloatToList(
                                                                                            amount);

                                                                            ((Events) player)
                                                                                    .setBlockBreak(
                                                                                            true);
                                                                            ((Events) player)
                                                                                    .setAllBlockBreak(
                                                                                            false);

                                                                            return 10;
                                                                        }))))
                                .then(class_2170.method_9247(
                                        "ClearBlocks")
                                        .executes(ctx -> {

                                            // ClearBlocks empties both parallel lists and turns
                                            // off both break modes, so no amount is left without
                                            // its block.
                                            class_1657 player = class_2186
                                                    .method_9315(ctx,
                                                            "player");

                                            ((EventNumbers) player)
                                                    .clearBlocks();
                                            ((EventNumbers) player)
                                                    .clearFloats();

                                            ((Events) player).setBlockBreak(
                                                    false);
                                            ((Events) player)
                                                    .setAllBlockBreak(
                                                            false);

                                            return 11;
                                        }))
                                .then(class_2170.method_9247(
                                        "RemoveBlock")
                                        .then(class_2170.method_9244(
                                                "block",
                                                class_2257
                                                        .method_9653())
                                                        .executes(ctx -> {

                                                            // RemoveBlock leaves both break flags as they were,
                                                            // so removing the last block keeps the current mode
                                                            // on with empty lists.
                                                            class_1657 player = class_2186
                                                                    .method_9315(
                                                                            ctx,
                                                                            "player");

                                                            class_2680 state = class_2257
                                                                    .method_9655(
                                                                            ctx,
                                                                            "block")
                                                                    .method_9494();

                                                            class_2248 block = state
                                                                    .method_26204();

                                                            // The float is removed at the block's index while
                                                            // the block is still listed, and only then is the
                                                            // block removed. Reversing the order would make
                                                            // indexOf miss the block and drop the wrong amount.
                                                            // Example: blocks [A, B] with amounts [1, 3];
                                                            // removing B finds index 1, drops 3, then drops B,
                                                            // leaving [A] and [1].
                                                            if ((((EventNumbers) player)
                                                                    .GetBlockArray()
                                                                    .contains(
                                                                            block))) {

                                                                ((EventNumbers) player)
                                                                        .RemoveBlockFloatFromList(
                                                                                ((EventNumbers) player)
                                                                                        .GetBlockArray()
                                                                                        .indexOf(
                                                                                                block));
                                                                ((EventNumbers) player)
                                                                        .RemoveBlockFromList(
                                                                                block);

                                                            } else {

                                                                // A block that is not listed changes nothing, and
                                                                // the text goes to the target player rather than to
                                                                // the command source.
                                                                player.method_7353(
                                                                        new class_2588(
                                                                                "That block is not on the list!"),
                                                                        false);
                                                            }

                                                            return 12;
                                                        })))
                                .then(class_2170.method_9247(
                                        "Operation").then(class_2170.method_9247("additive")
                                        .executes(ctx -> {

                                            // Operation stores 1 for additive and 2 for
                                            // multiplicative on EventNumbers. These codes are
                                            // separate from the rp type subcommands, which store
                                            // the reverse through PlayerEntityExt.
                                            class_1657 player = class_2186
                                                    .method_9315(
                                                            ctx,
                                                            "player");

                                            ((EventNumbers) player)
                                                    .setOperation(1);

                                            return 13;
                                        }))
                                        .then(class_2170.method_9247("multiplicative")
                                                .executes(ctx -> {

                                                    class_1657 player = class_2186
                                                            .method_9315(
                                                                    ctx,
                                                                    "player");

                                                    ((EventNumbers) player)
                                                            .setOperation(2);

                                                    return 14;
                                                }))))
        .then(class_2170.method_9247("Siphon")
        .then(class_2170.method_9247("set")
        .then(class_2170.method_9244("multiplier", FloatArgumentType.floatArg()).executes(ctx -> {

            class_1657 player = class_2186.method_9315(ctx, "player");

            float multiplier = FloatArgumentType.getFloat(ctx, "multiplier");
            // Any value above -1000 is stored, including zero and negatives, and -1000 or lower is
            // rejected. Example: -999.5 is stored but -1000 is not. Setting a multiplier does not
            // switch siphoning on.
            if (multiplier > -1000) {

                ((EventNumbers) player).siphonMultiplier(multiplier);

            } else {

                player.method_7353(new class_2588("please chose a number greater than -1000"), false);

            }

            return 2;

        })))
        .then(class_2170.method_9247("toggle").executes(ctx -> {

            class_1657 player = class_2186.method_9315(ctx, "player");

            // toggled is the current siphon state; hasmultiplier records whether a multiplier was ever stored.
            boolean toggled = ((Events) player).getSiphon();
            boolean hasmultiplier = ((EventNumbers) player).hassiphonmultiplier();
            // When siphoning is being turned on and no multiplier is recorded, a default of 1 is
            // stored first so siphoning never starts without one. A multiplier that is already
            // recorded is left as it is.
            if (!toggled && !hasmultiplier) {

                ((EventNumbers) player).siphonMultiplier(1);
           
           }

            String string;
            // The word comes from the state before the flip: a true toggled means the feature is
            // being turned off, so the text reads "disabled".
            if (toggled) {

                string = "disabled";
           
           } else {

                string = "enabled";
           }
            // The text is sent before setSiphon runs, but it already names the state that
            // setSiphon is about to apply.
            player.method_7353(new class_2588("Sipnoning has been " + string), false);

            ((Events) player).setSiphon(!toggled);

            return 1;

        })))
        
        .then(class_2170.method_9247("Kill")
        
        .then(class_2170.method_9247("toggle").executes(ctx -> {

            class_1657 player = class_2186.method_9315(ctx, "player");

            // Kill follows the same steps as the Siphon toggle: the current kill-siphon flag and
            // whether an amount was ever stored decide whether a default is stored first.
            boolean toggled = ((Events) player).getKillSiphon();
            boolean hasmultiplier = ((EventNumbers) player).hasKillSiphonMultiplier();

            // The default stored here is 0.01, not the 1 that Siphon uses.
            if (!toggled && !hasmultiplier){

                ((EventNumbers) player).killSiphonAmount(.01f);
            
            }

            String string;
            if (toggled) {

                string = "disabled";
           
           } else {

                string = "enabled";
           }
            // As with Siphon, the word is chosen from the old flag before setKillSiphon inverts
            // it.
            player.method_7353(new class_2588("Kill Siphnoning has been " + string), false);

            ((Events) player).setKillSiphon(!toggled);

            return 3;

        })
        )
        
        .then(class_2170.method_9247("set")
        .then(class_2170.method_9244("Amount", FloatArgumentType.floatArg()).executes(ctx -> {

            // Kill set stores Amount with no range check, unlike Siphon set, and leaves the
            // kill-siphon flag unchanged.
            class_1657 player = class_2186.method_9315(ctx, "player");

            float amount = FloatArgumentType.getFloat(ctx, "Amount");
            ((EventNumbers) player).killSiphonAmount(amount);

            return 4;
        }))))
        
        ))));

    }

    /**
     * The random draw spreads over the width max - min: with min 0.5 and max 2 the raw value
     * covers [0.5, 2) before method_15363 is applied with min and max.
     */
    public static int RandomSet(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
        float min = FloatArgumentType.getFloat(context, "min");
        float max = FloatArgumentType.getFloat(context, "max");

        
        float scale = class_3532.method_15363(min + ((float) Math.random()) * (max - min), min, max);
        // The drawn value replaces the base target scale outright, whatever the current scale is.
        // RandomMultiply and RandomAdd instead build on the current scale.
        ScaleTypes.BASE.getScaleData(player).setTargetScale(scale);

        return 40;
    }

    /**
     * The factor is drawn exactly as in RandomSet and then applied on top of the value from
     * getScale, not as an absolute scale.
     */
    public static int RandomMultiply(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
        float min = FloatArgumentType.getFloat(context, "min");
        float max = FloatArgumentType.getFloat(context, "max");

        float scale = class_3532.method_15363(min + (float)Math.random() * (max - min), min, max);
        // Example: getScale 2, min 0.5, max 1 and Math.random 0.5 give a factor of 0.75 and a
        // target of 1.5. Each call multiplies the current scale again, so repeated calls compound.
        ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale()*scale);
        
        return 40;
    }

    /**
     * Adds a value drawn between min and max to the value returned by getScale and sets the sum as
     * the target.
     */
    public static int RandomAdd(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
        float min = FloatArgumentType.getFloat(context, "min");
        float max = FloatArgumentType.getFloat(context, "max");

        float scale = class_3532.method_15363(min + (float) Math.random() * (max - min), min, max);
        // Example: getScale 1, min 0.5, max 1.5 and Math.random 0.25 give 0.75 and a target of
        // 1.75. A negative min and max give negative draws, which lower the target.
        ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale() + scale);
        
        return 40;
    }

    /**
     * Turns off all six FeatureExt flags (run, grow, punch, jump, sneak, walk) at once. The
     * individual subcommands set the same flags one at a time.
     */
    public static int allDisable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setRun(false);
                                ((FeatureExt) player).growCan(false);
                                ((FeatureExt) player).punchCan(false);
                                ((FeatureExt) player).jumpCan(false);
                                ((FeatureExt) player).setSneak(false);
                                ((FeatureExt) player).setWalk(false);
                                return 30;
    }

    /**
     * Sets the same six flags as allDisable, each to true.
     */
    public static int allEnable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setRun(true);
                                ((FeatureExt) player).growCan(true);
                                ((FeatureExt) player).punchCan(true);
                                ((FeatureExt) player).jumpCan(true);
                                ((FeatureExt) player).setSneak(true);
                                ((FeatureExt) player).setWalk(true);
                                return 29;
    }

    /**
     * The walk, shift and run handlers return the same 27 and 28 codes, so the return value alone
     * cannot tell them apart.
     */
    public static int walkDisable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setWalk(false);
                                return 28;
    }

    public static int walkEnable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setWalk(true);
                                return 27;
    }

    /**
     * The "shift" subcommand maps to setSneak on FeatureExt.
     */
    public static int shiftDisable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setSneak(false);
                                return 28;
    }

    public static int shiftEnable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setSneak(true);
                                return 27;
    }

    public static int runDisable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setRun(false);
                                return 28;
    }

    public static int runEnable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).setRun(true);
                                return 27;
    }

    /**
     * Only the jump flag changes; the other five FeatureExt flags keep their values.
     */
    public static int jumpDisable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).jumpCan(false);
                                return 26;
    }

    public static int jumpEnable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).jumpCan(true);
                                return 25;
    }

    /**
     * Only the grow flag changes; the punch power and percent stored by power are untouched.
     */
    public static int growDisable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).growCan(false);
                                return 24;
    }

    public static int growEnable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).growCan(true);
                                return 23;
    }

    /**
     * Only the punch flag changes; the stored power and percent stay as they were, so re-enabling
     * restores them.
     */
    public static int punchDisable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).punchCan(false);
                                return 22;
    }

    public static int punchEnable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((FeatureExt) player).punchCan(true);
                                return 21;
    }

    /**
     * Both power and percent are stored on FeatureExt. Power goes through method_15363 with 0 and
     * the configured maxExplosionSize, while percent is stored as typed with no check.
     */
    public static int power(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                // maxExplosionSize is read from ScopicConfig.SERVER on every call,
                                // so a changed config affects the next command without building
                                // the tree again.
                                float power = class_3532.method_15363(FloatArgumentType.getFloat(context, "power"), 0f,
                                                ScopicConfig.SERVER.maxExplosionSize.get().floatValue());

                                float percent = FloatArgumentType.getFloat(context, "percent");
                                ((FeatureExt) player).power(power);
                                ((FeatureExt) player).percent(percent);
                                return 20;
    }

    /**
     * Stores only the mode code, 2 for additive here and 1 for multiplicative below; no rp values
     * are touched.
     */
    public static int additive(CommandContext<class_2168> context) throws CommandSyntaxException {
       class_1657 player = class_2186.method_9315(context, "player");
                                ((PlayerEntityExt) player).type(2);
                                return 10;
    }

    public static int multiplicative(CommandContext<class_2168> context) throws CommandSyntaxException {
       class_1657 player = class_2186.method_9315(context, "player");
                                ((PlayerEntityExt) player).type(1);
                                return 11;
    }

    /**
     * get finds the item in the food list and reads the float at the same index, which gives the
     * right value only while the item and float lists stay parallel. If the item was added twice,
     * indexOf returns the first entry.
     */
    public static int get(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                class_1792 stack = class_2287.method_9777(context, "item").method_9785();
                                ArrayList<class_1792> items = ((PlayerEntityExt) player).GetArray();
                                if (items.contains(stack)) {

                                    // The text is built from stack.toString() and the float
                                    // formatted by Float.toString, and it is sent to the target
                                    // player.
                                    player.method_7353(new class_2588(stack.toString() + " has and rp value of "
                                            + Float.toString(
                                                    ((PlayerEntityExt) player).getFloatValue(items.indexOf(stack)))),
                                            false);
                                } else {

                                    player.method_7353(new class_2588("that Item has no rp value!"), false);
                                }
                                return 4;
        
    }
    /**
     * Only sets the spurt flag to false; the stored min, max, chance and interval stay as they
     * are.
     */
    public static int disable(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                ((PlayerEntityExt) player).spurt(false);
                            return -2;
    }
    /**
     * Only sets the spurt flag to true, without checking or storing any values, so spurting runs
     * with whatever values the player already holds.
     */
    public static int enable(CommandContext<class_2168> context) throws CommandSyntaxException {
         class_1657 player = class_2186.method_9315(context, "player");
                                ((PlayerEntityExt) player).spurt(true);
                            return 3;
    }
    /**
     * The four arguments arrive in the order min, max, chance, interval. They are stored and
     * spurting is switched on together, only when the check below passes.
     */
    public static int spurt(CommandContext<class_2168> context) throws CommandSyntaxException{
        class_1657 player = class_2186.method_9315(context, "player");
                                float min = FloatArgumentType.getFloat(context, "min");
                                float max = FloatArgumentType.getFloat(context, "max");

                                float chance = FloatArgumentType.getFloat(context, "chance");

                                float interval = FloatArgumentType.getFloat(context, "interval");
                                // Values are stored and spurting is turned on only when all four
                                // conditions hold: min not above max, min not negative, interval
                                // strictly positive, and chance within 0 to 100 inclusive. When
                                // the check fails, nothing is stored and the spurt flag is left
                                // unchanged.
                                if (min <= max && min >= 0 && (interval) > 0 && chance >= 0 && chance <= 100) {
                                    ((PlayerEntityExt) player).spurtValues(min, max, chance, interval);
                                    ((PlayerEntityExt) player).spurt(true);

                                } else if (min > max) {
                                    // Messages are picked in order: min above max first, then a
                                    // chance out of range, then an interval that is not positive,
                                    // then a negative number. Example: min -1, max 2, chance 50
                                    // and interval 0 report the interval; with interval 5 the same
                                    // input reports the positive-number message.
                                    player.method_7353(new class_2588("please choose a minimum that is lower than me max!"),
                                            false);
                                } else if (chance < 0 || chance > 100) {

                                    player.method_7353(new class_2588("please choose a chance between 0 and 100"), false);
                                } else {
                                    if ((interval) <= 0) {
                                        player.method_7353(new class_2588("interval cannot be lower than 0!"), false);
                                    } else if (min < 0 || max < 0) {
                                        // max < 0 can only be reached here when min is also
                                        // negative, because min <= max must already hold to get
                                        // this far.
                                        player.method_7353(new class_2588("please choose a positive number!"), false);
                                        
                                    }
                                    
                                }
                                // Returns 2 whether the values were stored or rejected.
                                return 2;
    }

    /**
     * Overwrites the float of an item already in the list through modifyFloatValue at its index.
     * It never adds a new entry, and for a listed item any value, including a negative one, is
     * accepted.
     */
    public static int multiplier(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                float multiplier = FloatArgumentType.getFloat(context, "multiplier");
                                class_1792 stack = class_2287.method_9777(context, "item").method_9785();
                                ArrayList<class_1792> items = ((PlayerEntityExt) player).GetArray();
                                if (items.contains(stack)) {
                                    int index = items.indexOf(stack);
                                    ((PlayerEntityExt) player).modifyFloatValue(index, multiplier);
                                } else {
                                    // For an unlisted item the message depends on the sign: a
                                    // negative multiplier gets the positive-number text and
                                    // anything else gets the no-rp-value text. Neither case stores
                                    // anything.
                                    if (multiplier < 0) {
                                        player.method_7353(new class_2588("please choose a positive number!"), false);
                                    } else {
                                        player.method_7353(new class_2588("this item has no rp value!"), false);

                                    }

                                }
                                return 0;
    }
    /**
     * Appends the item and its multiplier as a new pair at the end of both lists, with no
     * duplicate check and no range check. Adding the same item twice leaves get and multiplier
     * working on the first pair.
     */
    public static int run(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                float multiplier = FloatArgumentType.getFloat(context, "multiplier");
                                class_1792 stack = class_2287.method_9777(context, "item").method_9785();
                                // method_19263 decides whether the item qualifies. If it does not,
                                // the food-item text is sent and nothing is stored.
                                if (stack.method_19263()) {
                                    ((PlayerEntityExt) player).addToList(stack);
                                    ((PlayerEntityExt) player).addFloatToList(multiplier);
                                } else {
                                    player.method_7353(new class_2588("please choose a food Item!"), false);
                                }
                                return 1;
    }
    /**
     * Uses the same order as RemoveBlock: the float is dropped at the item's index while the item
     * is still listed, and then the item itself is removed.
     */
    public static int remove(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_1657 player = class_2186.method_9315(context, "player");
                                class_1792 stack = class_2287.method_9777(context, "item").method_9785();
                                ArrayList<class_1792> items = ((PlayerEntityExt) player).GetArray();
                                if (items.contains(stack)) {
                                    ((PlayerEntityExt) player)
                                            .RemoveFloatFromList(((PlayerEntityExt) player).GetArray().indexOf(stack));
                                    ((PlayerEntityExt) player).RemoveFromList(stack);
                                } else {
                                    player.method_7353(new class_2588("That Item has no rp value!"), false);
                                }
                                // Returns -1 whether or not an entry was removed.
                                return -1;
    }
}
