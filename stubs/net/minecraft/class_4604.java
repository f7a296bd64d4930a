// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.Frustum (intermediary class_4604): the box of
// space the camera sees.
package net.minecraft;

public class class_4604 {
    private final class_238 view;

    public class_4604(class_238 view) {
        this.view = view;
    }

    public boolean method_23093(class_238 box) { return view.method_994(box); } // isVisible
}
