// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.item.HeldItemRenderer (intermediary class_759): keeps
// what it was asked to draw and the transforms it was drawn with.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_759 {
    public final List<String> host$drawn = new ArrayList<>();

    public void method_3233(class_1309 entity, class_1799 stack, class_809.class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) { // renderItem
        host$drawn.add(stack + " " + matrices.host$transforms());
    }
}
