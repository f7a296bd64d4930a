// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.entity.feature.HeldItemFeatureRenderer (intermediary
// class_989): places a held item at the arm and hands it to the held item renderer.
package net.minecraft;

public class class_989<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    public class_989(M model) {
        super(model);
    }

    /** Draws the held items of a right-handed holder: the main hand's on the right arm, the off hand's on the left. */
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) { // render
        matrices.method_22903();
        method_4192(entity, entity.method_6047(), class_809.class_811.field_4320, class_1306.field_6183, matrices, vertexConsumers, light);
        method_4192(entity, entity.method_6118(class_1304.field_6171), class_809.class_811.field_4323, class_1306.field_6182, matrices, vertexConsumers, light);
        matrices.method_22909();
    }

    protected void method_4192(class_1309 entity, class_1799 stack, class_809.class_811 mode, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light) { // renderItem
        if (stack.method_7960()) return;
        matrices.method_22903();
        ((class_3881) method_17165()).method_2803(arm, matrices);
        matrices.method_22907(class_1160.field_20703.method_23214(-90.0F));
        matrices.method_22907(class_1160.field_20705.method_23214(180.0F));
        boolean left = arm == class_1306.field_6182;
        matrices.method_22904((left ? -1 : 1) / 16.0F, 0.125, -0.625);
        class_310.method_1551().method_1489().method_3233(entity, stack, mode, left, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
