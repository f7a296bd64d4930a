// Stand-in for Minecraft 1.18.2 net.minecraft.command.argument.BlockStateArgument (intermediary class_2247).
package net.minecraft;

public class class_2247 {
    private final class_2680 state;

    public class_2247(class_2680 state) {
        this.state = state;
    }

    public class_2680 method_9494() { return state; } // getBlockState
}
