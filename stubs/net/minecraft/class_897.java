// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.entity.EntityRenderer (intermediary class_897): decides
// whether an entity is drawn and places its label; keeps the label's height, draws nothing.
package net.minecraft;

public class class_897<T extends class_1297> {
    protected final class_898 field_4676; // dispatcher
    public float host$labelHeight = Float.NaN;

    public class_897(class_898 dispatcher) {
        this.field_4676 = dispatcher;
    }

    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) { // shouldRender
        return frustum.method_23093(entity.method_5830().method_1014(0.5));
    }

    /** Draws the entity: here only its label, which shows for the entity the crosshair targets and for players. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) { // render
        if (entity == field_4676.field_4678 || entity.method_31747()) method_3926(entity, entity.method_5476(), matrices, vertexConsumers, light);
    }

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) { // renderLabelIfPresent
        float height = (float) entity.method_5829().method_990(class_2350.class_2351.field_11052) - (float) entity.method_23318() + 0.5F;
        matrices.method_22903();
        matrices.method_22904(0.0, height, 0.0);
        host$labelHeight = height;
        matrices.method_22909();
    }
}
