/*
 * Registers the rp command tree and holds one handler per leaf; every handler gets its target from
 * source.getSource().method_9207(). The random handlers pass it to Pehkui's BASE scale type, and
 * the rest cast it to FeatureExt or PlayerEntityExt to store per-player state. The Food branch
 * keeps two lists on the player, items and floats, matched by index, which run, multiplier, get
 * and remove must keep aligned. The spurt, type and destruction branches set flags and numbers on
 * the player. Each handler returns its own fixed int as the command result.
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
import net.minecraft.class_2287;
import net.minecraft.class_2588;
import net.minecraft.class_3532;
import net.rallano.scopic.FeatureExt;
import net.rallano.scopic.PlayerEntityExt;
import net.rallano.scopic.config.ScopicConfig;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

public class RpCommand {
    /**
     * Ignores the dedicated flag and registers the same tree as the one-argument form, so both
     * entry points give identical commands.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher,boolean dedicated) {
        register(dispatcher);
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The whole tree sits under one requires predicate that passes
        // ScopicConfig.SERVER.rpCommandPermissionLevel to method_9259, so no branch has a level of
        // its own; the value is fetched each time the predicate runs, not once here. Handler names
        // do not always match the words: Food set with the item first runs run, while destruction
        // run enable runs runEnable.
        dispatcher.register(
                class_2170.method_9247("rp").requires(source -> source.method_9259(ScopicConfig.SERVER.rpCommandPermissionLevel.get()))
                        .then(class_2170.method_9247("Food")
                                .then(class_2170.method_9247("set")
                                        // multiplier first, then item: changes the value of an item already on the list
                                        .then(class_2170.method_9244("multiplier", FloatArgumentType.floatArg())
                                            .then(class_2170.method_9244("item", class_2287.method_9776())
                                                    .executes(RpCommand::multiplier)))
                                        // item first, then multiplier: adds the item to the list
                                        .then(class_2170.method_9244("item", class_2287.method_9776())
                                                .then(class_2170.method_9244("multiplier", FloatArgumentType.floatArg())
                                                    .executes(RpCommand::run))))
                                .then(class_2170.method_9247("get")
                                        .then(class_2170.method_9244("item", class_2287.method_9776())
                                            .executes(RpCommand::get
                                            )))
                                .then(class_2170.method_9247("remove")
                                            .then(class_2170.method_9244("item", class_2287.method_9776())
                                                .executes(RpCommand::remove))))
                        .then(class_2170.method_9247("spurt")
                                .then(class_2170.method_9244("min", FloatArgumentType.floatArg())
                                        .then(class_2170.method_9244("max", FloatArgumentType.floatArg())
                                                .then(class_2170.method_9244("chance", FloatArgumentType.floatArg())
                                                .then(class_2170.method_9244("interval",FloatArgumentType.floatArg())
                                                .executes(RpCommand::spurt)))))
                                .then(class_2170.method_9247("disable").executes(RpCommand::disable))
                                .then(class_2170.method_9247("enable").executes(RpCommand::enable)))
                        .then(class_2170.method_9247("type")
                                .then(class_2170.method_9247("additive").executes(RpCommand::additive))
                                .then(class_2170.method_9247("multiplicative").executes(RpCommand::multiplicative)))
                        .then(class_2170.method_9247("destruction")
                            .then(class_2170.method_9247("punch")
                                .then(class_2170.method_9244("power", FloatArgumentType.floatArg())
                                    .then(class_2170.method_9244("percent", FloatArgumentType.floatArg())
                                .executes(RpCommand::power)))
                                .then(class_2170.method_9247("enable").executes(RpCommand::punchEnable))
                                .then(class_2170.method_9247("disable").executes(RpCommand::punchDisable)))
                            .then(class_2170.method_9247("grow")
                                .then(class_2170.method_9247("enable").executes(RpCommand::growEnable))
                                .then(class_2170.method_9247("disable").executes(RpCommand::growDisable)))
                            .then(class_2170.method_9247("run")
                                .then(class_2170.method_9247("enable").executes(RpCommand::runEnable))
                                .then(class_2170.method_9247("disable").executes(RpCommand::runDisable)))
                            .then(class_2170.method_9247("shift")
                                .then(class_2170.method_9247("enable").executes(RpCommand::shiftEnable))
                                .then(class_2170.method_9247("disable").executes(RpCommand::shiftDisable)))
                            .then(class_2170.method_9247("walk")
                                .then(class_2170.method_9247("enable").executes(RpCommand::walkEnable))
                                .then(class_2170.method_9247("disable").executes(RpCommand::walkDisable)))
                            .then(class_2170.method_9247("all")
                                .then(class_2170.method_9247("enable").executes(RpCommand::allEnable))
                                .then(class_2170.method_9247("disable").executes(RpCommand::allDisable)))
                            .then(class_2170.method_9247("jump")
                                .then(class_2170.method_9247("enable").executes(RpCommand::jumpEnable))
                                .then(class_2170.method_9247("disable").executes(RpCommand::jumpDisable))))
                        .then(class_2170.method_9247("random")
                            .then(class_2170.method_9247("add").then(class_2170.method_9244("min",FloatArgumentType.floatArg())
                                .then(class_2170.method_9244("max", FloatArgumentType.floatArg())
                                .executes(RpCommand::RandomAdd))))
                            .then(class_2170.method_9247("multiply").then(class_2170.method_9244("min",FloatArgumentType.floatArg())
                                .then(class_2170.method_9244("max", FloatArgumentType.floatArg())
                                .executes(RpCommand::RandomMultiply))))
                            .then(class_2170.method_9247("set").then(class_2170.method_9244("min",FloatArgumentType.floatArg())
                                .then(class_2170.method_9244("max", FloatArgumentType.floatArg())
                                .executes(RpCommand::RandomSet))))));


                    }
    /**
     * Replaces the player's Pehkui BASE target scale with a value computed from min and max,
     * discarding whatever scale the player had.
     */
    public static int RandomSet(CommandContext<class_2168> source) throws CommandSyntaxException{
        float min = FloatArgumentType.getFloat(source, "min");
        float max = FloatArgumentType.getFloat(source, "max");

        // Math.random() lies in [0, 1), so the draw lies in [0, max) when max is positive; with
        // max 4 and a random 0.25 the draw is 1.0. min plays no part in the draw and only reaches
        // the class_3532.method_15363 call below.
        float draw = (float) Math.random() * max;

        float value = class_3532.method_15363(draw, min,max);

        ScaleData data = ScaleTypes.BASE.getScaleData(source.getSource().method_9207());

        data.setTargetScale(value);

        return 40;


    }
    /**
     * Uses the same draw as RandomSet, but the new target is the current scale times the value, so
     * repeated runs compound: at scale 2.0 a value of 0.5 targets 1.0, and a second run from 1.0
     * with 0.5 targets 0.5.
     */
    public static int RandomMultiply(CommandContext<class_2168> source) throws CommandSyntaxException{
        float min = FloatArgumentType.getFloat(source, "min");
        float max = FloatArgumentType.getFloat(source, "max");

        float draw = (float) Math.random() * max;

        float value = class_3532.method_15363(draw, min,max);

        ScaleData data = ScaleTypes.BASE.getScaleData(source.getSource().method_9207());

        // The base for the product is data.getScale(), not the previously set target.
        data.setTargetScale(data.getScale() * value);

        return 40;


    }
    /**
     * Uses the same draw but adds the value to the current scale: at scale 1.0 a value of 0.5
     * targets 1.5, and a second identical run from there targets 2.0.
     */
    public static int RandomAdd(CommandContext<class_2168> source) throws CommandSyntaxException{
        float min = FloatArgumentType.getFloat(source, "min");
        float max = FloatArgumentType.getFloat(source, "max");

        float draw = (float) Math.random() * max;

        float value = class_3532.method_15363(draw, min,max);

        ScaleData data = ScaleTypes.BASE.getScaleData(source.getSource().method_9207());

        data.setTargetScale(data.getScale() + value);

        return 40;


    }

    /**
     * Turns every destruction feature off. The flags map to the single commands as run to setRun,
     * grow to growCan, punch to punchCan, jump to jumpCan, shift to setSneak and walk to setWalk. Keep
     * this list in step with them.
     */
    public static int allDisable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        ((FeatureExt)player).setRun(false);
        ((FeatureExt)player).growCan(false);
        ((FeatureExt)player).punchCan(false);
        ((FeatureExt)player).jumpCan(false);
        ((FeatureExt)player).setSneak(false);
        ((FeatureExt)player).setWalk(false);
        return 30;


    }
    /**
     * Sets the same six FeatureExt flags as allDisable, each to true; the two lists must name the
     * same flags for all enable and all disable to undo each other.
     */
    public static int allEnable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        ((FeatureExt)player).setRun(true);
        ((FeatureExt)player).growCan(true);
        ((FeatureExt)player).punchCan(true);
        ((FeatureExt)player).jumpCan(true);
        ((FeatureExt)player).setSneak(true);
        ((FeatureExt)player).setWalk(true);
        return 29;


    }
    /**
     * Each single-flag handler touches exactly one FeatureExt setter and leaves the other flags as
     * they were; walk maps to setWalk.
     */
    public static int walkDisable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).setWalk(false);
        return 28;


    }
    public static int walkEnable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).setWalk(true);
        return 27;


    }
    /**
     * The command word is shift, but the flag goes through setSneak. shift and run return the same
     * 28 and 27 as walk.
     */
    public static int shiftDisable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).setSneak(false);
        return 28;


    }
    public static int shiftEnable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).setSneak(true);
        return 27;


    }
    /**
     * Maps to setRun. It is unrelated to the run method further down, which serves Food set with
     * the item first.
     */
    public static int runDisable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).setRun(false);
        return 28;


    }
    public static int runEnable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).setRun(true);
        return 27;


    }
    /**
     * jump maps to jumpCan.
     */
    public static int jumpDisable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).jumpCan(false);
        return 26;


    }
    public static int jumpEnable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).jumpCan(true);
        return 25;


    }
    /**
     * grow maps to growCan.
     */
    public static int growDisable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).growCan(false);
        return 24;


    }
    public static int growEnable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).growCan(true);
        return 23;


    }
    /**
     * "punch" maps to the punchCan flag. The power and percent set by the power command are not
     * touched.
     */
    public static int punchDisable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).punchCan(false);
        return 22;


    }
    public static int punchEnable(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((FeatureExt)player).punchCan(true);
        return 21;


    }
    /**
     * Stores the punch numbers without touching punchCan; punch enable and disable likewise leave
     * these numbers alone.
     */
    public static int power(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        float power = FloatArgumentType.getFloat(source,"power");
        // power is passed with 0 and the configured maxExplosionSize, as a float, to
        // class_3532.method_15363 before storing. percent gets no such call and is stored exactly
        // as typed, including negative values or values above 100.
        power = class_3532.method_15363(power, 0f ,ScopicConfig.SERVER.maxExplosionSize.get().floatValue());
        float percent = FloatArgumentType.getFloat(source, "percent");
        ((FeatureExt)player).power(power);
        ((FeatureExt)player).percent(percent);
        return 20;

    }
    /**
     * Type codes here are 2 for additive and 1 for multiplicative on PlayerEntityExt. The rpevent
     * Operation branch uses the reverse numbering on EventNumbers, so the two codes are not
     * interchangeable.
     */
    public static int additive(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        ((PlayerEntityExt)player).type(2);
        // 1 = multiplicative 2 = additive
        return 10;
    }

    public static int multiplicative(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        ((PlayerEntityExt)player).type(1);
        // 1 = multiplicative 2 = additive
        return 11;

    }

    /**
     * Finds the item's index in the item list and reads the float at that same index, which relies
     * on the lists being aligned. If the item appears twice, indexOf finds the first entry, so its
     * float is the one reported.
     */
    public static int get(CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        class_1792 item = class_2287.method_9777(source, "item").method_9785();
        ArrayList<class_1792> items = ((PlayerEntityExt)player).GetArray();

        if(items.contains(item)){
            player.method_7353(new class_2588(item.toString() + " has and rp value of "+ Float.toString(((PlayerEntityExt)player).getFloatValue(items.indexOf(item)))), false);
        }else{
            player.method_7353(new class_2588("that Item has no rp value!"), false);

        }

        return 4;

    }
    /**
     * Only clears the spurt flag. The min, max, chance and interval stored by spurt stay on the
     * player, so enable later resumes with them.
     */
    public static int disable (CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((PlayerEntityExt)player).spurt(false);
        return -2;

    }

    /**
     * Switches spurting on with whatever numbers were stored before. Nothing here checks that
     * spurtValues was ever called.
     */
    public static int enable (CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
            ((PlayerEntityExt)player).spurt(true);
        return 3;

    }
    

    /**
     * Stores the four numbers and switches spurting on only when every check passes. On failure
     * nothing is stored and the flag keeps its earlier state.
     */
    public static int spurt (CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();

        // make sure min is equal or smaller then max
        // make sure that chance is in between 0-100
        float min = FloatArgumentType.getFloat(source, "min");
        float max = FloatArgumentType.getFloat(source, "max");
        float chance = FloatArgumentType.getFloat(source,"chance");
        float interval = FloatArgumentType.getFloat(source,"interval");

        // Accepted ranges: min equal to max is allowed, min is not negative, chance is 0 to 100
        // inclusive, and interval must be strictly above 0. spurtValues runs before spurt(true), so
        // spurting is switched on with the values just given.
        if(min <= max && min >= 0 && interval > 0 && chance >= 0 && chance <= 100){
            ((PlayerEntityExt)player).spurtValues(min, max, chance, interval);
            
            ((PlayerEntityExt)player).spurt(true);
        }else{
            // Exactly one message is sent, from the first check that fails, in this order: min
            // above max, chance out of range, interval not positive, negative bounds. Example: min
            // 5, max 2, chance 150 reports only the min/max message; min -1, max 5, chance 50,
            // interval 1 reaches the last branch.
            if(min > max)
            player.method_7353(new class_2588("please choose a minimum that is lower than me max!"), false);

        else if(chance < 0 || chance > 100){
            player.method_7353(new class_2588("please choose a chance between 0 and 100"), false);
            
        }else if(interval <= 0){
            player.method_7353(new class_2588("interval cannot be lower than 0!"), false);
            
        }
        else if(min < 0 || max < 0){
            player.method_7353(new class_2588("please choose a positive number!"), false);
        }


        }

        return 2;

    }

    /**
     * Overwrites the float of an item already on the list through modifyFloatValue at the item's
     * index; it never adds an entry. No bound is applied when the item is found. The sign of the
     * multiplier is used only to choose which message to send when the item is missing.
     */
    public static int multiplier (CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        float multiplier = FloatArgumentType.getFloat(source, "multiplier");
        class_1792 item = class_2287.method_9777(source, "item").method_9785();
        ArrayList<class_1792> items = ((PlayerEntityExt)player).GetArray();

        if(items.contains(item))
        {
            int index = items.indexOf(item);
            ((PlayerEntityExt)player).modifyFloatValue(index, multiplier);
        }else{
            
            if(multiplier < 0){
                player.method_7353(new class_2588("please choose a positive number!"), false);
            }else{
                player.method_7353(new class_2588("this item has no rp value!"), false);
            }
        }
        return 0;

    }
    /**
     * Appends the item, then its multiplier, as a new pair at the end of both lists, so their
     * indexes line up only because both appends happen together. Only items for which
     * method_19263() returns true are accepted. No check for an existing entry is made, so adding
     * an item twice leaves two pairs, and get and multiplier act on the first.
     */
    public static int run (CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        float multiplier = FloatArgumentType.getFloat(source, "multiplier");
        class_1792 item = class_2287.method_9777(source, "item").method_9785();
        if(item.method_19263()){
            ((PlayerEntityExt)player).addToList(item);
            ((PlayerEntityExt)player).addFloatToList(multiplier);
        }else{
            player.method_7353(new class_2588("please choose a food Item!"), false);
        }
        return 1;

    }
    /**
     * The index is looked up while the item is still in the list, and the float is removed first.
     * If the item were removed first, indexOf would return -1, or another entry's index, and the
     * wrong float would be dropped.
     */
    public static int remove (CommandContext<class_2168> source) throws CommandSyntaxException{
        class_1657 player = source.getSource().method_9207();
        class_1792 item = class_2287.method_9777(source, "item").method_9785();
        ArrayList<class_1792> items = ((PlayerEntityExt)player).GetArray();
        if(items.contains(item)){
            ((PlayerEntityExt)player).RemoveFloatFromList(((PlayerEntityExt)player).GetArray().indexOf(item));
            ((PlayerEntityExt)player).RemoveFromList(item);
        }else{
            player.method_7353(new class_2588("That Item has no rp value!"), false);
        }
        return -1;

    }
}
