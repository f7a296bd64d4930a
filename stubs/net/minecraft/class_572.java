// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.entity.model.BipedEntityModel (intermediary class_572):
// a humanoid model whose arms rest at their pivots.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> implements class_3881 {
    @Override
    public void method_2803(class_1306 arm, class_4587 matrices) { // setArmAngle
        matrices.method_22904((arm == class_1306.field_6182 ? 5.0F : -5.0F) / 16.0F, 2.0F / 16.0F, 0.0);
    }
}
