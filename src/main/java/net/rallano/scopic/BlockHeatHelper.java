/*
 * Reads the 27 block states in the 3x3x3 cube centred on the player's method_24515() position and
 * turns them into one heat value. convertToHeatAndGetHighest calls getNearbyHeatSources, maps each
 * matching block to a fixed value (2, 1.5, 1 or 0.5) and returns the largest, or 0 when no block
 * matches.
 */
package net.rallano.scopic;

import java.util.ArrayList;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2680;

public class BlockHeatHelper {
    // collects the block states of the 3x3x3 area around the player
    public static ArrayList<class_2680> getNearbyHeatSources(class_1937 world, class_1657 player){
        ArrayList<class_2680> states = new ArrayList<>();
        for (int y = 0; y < 3; y++) {
            for (int z = 0; z < 3; z++) {
                for (int x = 0; x < 3; x++) {
                    // Offsets run from -1 to 1 on each axis, so list index y*9+z*3+x holds that
                    // cell, and index 13 is the player's own position.
                    states.add(world.method_8320(player.method_24515().method_10069((x-1),(y-1),(z-1))));
                }
            }
        }
        return states;
    }
    // returns the highest heat value of the heat sources around the player
    public static float convertToHeatAndGetHighest(class_1937 world, class_1657 player){
        float f = 0;
        ArrayList<class_2680> states = getNearbyHeatSources(world, player);
        ArrayList<Float> heats = new ArrayList<>();
        for (int i = 0; i < states.size(); i++) {
            class_2680 state = states.get(i);
            if (state.method_27852(class_2246.field_10164)) {
                heats.add(2f);
            }
            if (state.method_27852(class_2246.field_10036)||state.method_27852(class_2246.field_22089)) {
                heats.add(1.5f);
            }
            // These two tiers count only when the state's method_26213() is above zero.
            if ((state.method_27852(class_2246.field_17350)||state.method_27852(class_2246.field_23860))&& state.method_26213() > 0) {
                heats.add(1f);
            }
            if ((state.method_27852(class_2246.field_10181)||state.method_27852(class_2246.field_16333)||state.method_27852(class_2246.field_16334))&& state.method_26213() > 0) {
                heats.add(0.5f);
            }
        }
        // The checks are independent, so one state may add several entries; only the maximum
        // matters, e.g. entries 0.5 and 1.5 give 1.5.
        for (int l = 0; l < heats.size(); l++) {
            if (f < heats.get(l)) {
                f = heats.get(l);
            }
        }
        return f;
    }
}
