// Stand-in for Minecraft 1.18.2 net.minecraft.block.AbstractButtonBlock (intermediary class_2269).
package net.minecraft;

public abstract class class_2269 extends class_2341 {
    public class_2269(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { // onUse
        // Toggles on each use; the game's button only presses, then releases after a delay.
        return host$switch(pos);
    }
}
