/*
 * Registers the rpevent command tree, gated by ScopicConfig.SERVER.RpEventsCommandPermissionLevel,
 * with every handler written inline as a lambda. Each lambda casts the player from the command
 * source to EventNumbers or Events. The BlockBreak branch manages a block list, a parallel float
 * list and two flags, AllBlocks and per-block, and none of its handlers turns both flags on. The
 * Siphon and Kill branches toggle a flag and store a multiplier or amount, filling in a default
 * when a toggle turns the feature on with nothing stored.
 */
package net.rallano.scopic.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2257;
import net.minecraft.class_2588;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.rallano.scopic.EventNumbers;
import net.rallano.scopic.Events;
import net.rallano.scopic.config.ScopicConfig;

public class RpEvent {

    /**
     * Ignores the dedicated flag and registers the same tree as the one-argument form.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher,boolean dedicated) {
        register(dispatcher);
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Active is the only child of rpevent, and BlockBreak, Siphon and Kill all hang under it,
        // so every command here starts with rpevent Active.
        dispatcher.register(class_2170.method_9247("rpevent").requires(source -> source.method_9259(ScopicConfig.SERVER.RpEventsCommandPermissionLevel.get())).then(
                class_2170.method_9247("Active").then(class_2170.method_9247("BlockBreak")
                .then(class_2170.method_9247("AllBlocks").then(class_2170.method_9244("amount", FloatArgumentType.floatArg())
                .executes((source) -> {
                    // Both lists are cleared before the placeholder is added, so after AllBlocks
                    // they hold exactly one pair: the placeholder block and the amount, both at
                    // index 0.
                    class_1657 player = source.getSource().method_9207();
                    ((EventNumbers)player).clearBlocks();
                    ((EventNumbers)player).clearFloats();
                    float amount = FloatArgumentType.getFloat(source, "amount");
                    // a single placeholder entry holds the amount; the AllBlocks flag applies it to every block
                    ((EventNumbers)player).addBlockToList(new class_2248(class_4970.class_2251.method_9630(class_2246.field_10340)));
                    ((EventNumbers)player).addBlockFloatToList(amount);

                    ((Events)player).setAllBlockBreak(true);
                    ((Events)player).setBlockBreak(false);
                    return 10;
                })))
                .then(class_2170.method_9247("SetBlocks")
                        .then(class_2170.method_9244("block", class_2257.method_9653())
                        .then(class_2170.method_9244("amount", FloatArgumentType.floatArg()).executes(
                                (source) -> {
                                    // Appends without clearing, so a placeholder left by AllBlocks
                                    // stays at index 0 ahead of the new block, and naming a block
                                    // again adds a second pair. The block stored is the one
                                    // obtained from the parsed state through method_26204.
                                    class_1657 player = source.getSource().method_9207();
                                    float amount = FloatArgumentType.getFloat(source, "amount");
                                    class_2680 blockstate = class_2257.method_9655(source, "block").method_9494();
                                    class_2248 block = blockstate.method_26204();
                                    ((EventNumbers)player).addBlockToList(block);
                                    ((EventNumbers)player).addBlockFloatToList(amount);
                                    ((Events)player).setBlockBreak(true);
                                    ((Events)player).setAllBlockBreak(false);
                                    return 10;
                                }
                        ))
                    )
                )
                .then(class_2170.method_9247("ClearBlocks")
                        .executes((source) -> {
                    // Empties both lists and turns off both flags. Operation and the siphon
                    // settings are left unchanged.
                    class_1657 player = source.getSource().method_9207();
                    ((EventNumbers)player).clearBlocks();
                    ((EventNumbers)player).clearFloats();
                            ((Events)player).setBlockBreak(false);
                            ((Events)player).setAllBlockBreak(false);
                    return 11;
                }))
                .then(class_2170.method_9247("RemoveBlock")
                        .then(class_2170.method_9244("block", class_2257.method_9653())
                    .executes((source) -> {
                    class_1657 player = source.getSource().method_9207();
                            class_2680 blockstate = class_2257.method_9655(source, "block").method_9494();
                    class_2248 block = blockstate.method_26204();
                    // As in the rp Food remove, the index is read while the block is still listed
                    // and the float goes first, so the float removed is the one paired with that
                    // block. Neither flag changes here, even when the last block is removed.
                    if(((EventNumbers)player).GetBlockArray().contains(block)){
                        ((EventNumbers)player).RemoveBlockFloatFromList(((EventNumbers)player).GetBlockArray().indexOf(block));
                        ((EventNumbers) player).RemoveBlockFromList(block);
                    }else{
                        player.method_7353(new class_2588("That block is not on the list!"), false);
                    }
                    return 12;
                }))

                        )
                .then(class_2170.method_9247("Operation")
                        .then(class_2170.method_9247("additive"
                        ).executes(
                                (source) -> {
                            // additive stores 1 and multiplicative stores 2, the reverse of the rp
                            // type command's numbering.
                            class_1657 player = source.getSource().method_9207();
                            ((EventNumbers)player).setOperation(1);
                            return 13;
                        }

                        ))
                        .then(class_2170.method_9247("multiplicative"
                        ).executes(
                                (source) -> {
                                    class_1657 player = source.getSource().method_9207();
                                    ((EventNumbers)player).setOperation(2);
                                    return 14;
                                }
                        ))
                )
                ).then(class_2170.method_9247("Siphon")
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("multiplier", FloatArgumentType.floatArg())
                                        .executes((source) -> {
                                            class_1657 player = source.getSource().method_9207();
                                            float multiplier = FloatArgumentType.getFloat(source, "multiplier");
                                            // Accepts any value strictly greater than -1000:
                                            // -999.5 is stored, while -1000 itself is rejected
                                            // with a message and the previous multiplier is kept.
                                            if(multiplier > -1000){
                                                ((EventNumbers) player).siphonMultiplier(multiplier);

                                            }else{
                                                player.method_7353(new class_2588("please chose a number greater than -1000"), false);
                                            }
                                            return 2;
                                        }))
                        )
                        .then(class_2170.method_9247("toggle")
                                .executes((source) -> {
                                    class_1657 player = source.getSource().method_9207();
                                    // The flag is read before it is flipped. When turning on with
                                    // no stored multiplier, 1 is stored first. The message
                                    // reflects the old state: if siphoning was on, it reports
                                    // disabled and the flag becomes false.
                                    boolean toggled = ((Events)player).getSiphon();
                                    boolean hasmultiplier = ((EventNumbers)player).hassiphonmultiplier();
                                    if(!toggled&&!hasmultiplier){
                                        ((EventNumbers) player).siphonMultiplier(1f);
                                    }
                                    String enableOrDisable = (toggled)?"disabled":"enabled";
                                    player.method_7353(new class_2588("Sipnoning has been " + enableOrDisable), false);
                                    ((Events)player).setSiphon(!toggled);
                                    return 1;
                                })
                        )
                )

                        .then(class_2170.method_9247("Kill")
                        .then(class_2170.method_9247("toggle")
                        .executes((source) -> {
                        class_1657 player = source.getSource().method_9207();
                            // Follows the same pattern as Siphon toggle, with a default amount of
                            // 0.01 stored when turning on with none stored.
                            boolean toggled = ((Events)player).getKillSiphon();
                            boolean hasmultiplier = ((EventNumbers)player).hasKillSiphonMultiplier();
                            if(!toggled && !hasmultiplier){
                                ((EventNumbers)player).killSiphonAmount(0.01f);
                            }
                            String enableOrDisable = (toggled)?"disabled":"enabled";
                            player.method_7353(new class_2588("Kill Siphnoning has been " + enableOrDisable), false);
                            ((Events)player).setKillSiphon(!toggled);
                            return 3;
                }))

                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("Amount", FloatArgumentType.floatArg())
                                        .executes((source) -> {
                                            class_1657 player = source.getSource().method_9207();
                                            // Stores the amount with no range check, unlike the
                                            // -1000 floor in Siphon set.
                                            float multiplier = FloatArgumentType.getFloat(source, "Amount");
                                            ((EventNumbers) player).killSiphonAmount(multiplier);

                                            return 4;
                                        }))
                        )
                ))
                );
    }
}
