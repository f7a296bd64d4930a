// Stand-in for Minecraft 1.18.2 net.minecraft.client.util.math.MatrixStack (intermediary class_4587): keeps
// the transforms of each pushed entry as text, in order.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class class_4587 {
    private final Deque<List<String>> stack = new ArrayDeque<>(List.of(new ArrayList<>()));

    public void method_22903() { stack.push(new ArrayList<>(stack.peek())); } // push
    public void method_22909() { stack.pop(); } // pop
    public void method_22904(double x, double y, double z) { stack.peek().add("translate " + x + " " + y + " " + z); } // translate

    public void method_22907(class_1158 rotation) { // multiply
        class_1160 a = rotation.host$axis;
        stack.peek().add("rotate " + a.host$x + " " + a.host$y + " " + a.host$z + " " + rotation.host$degrees);
    }

    public List<String> host$transforms() { return List.copyOf(stack.peek()); }
    public int host$depth() { return stack.size(); }
}
