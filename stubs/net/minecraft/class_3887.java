// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.entity.feature.FeatureRenderer (intermediary class_3887).
package net.minecraft;

public abstract class class_3887<T extends class_1297, M extends class_583<T>> {
    private final M model;

    /**
     * Takes the model itself, not a renderer context.
     */
    protected class_3887(M model) {
        this.model = model;
    }

    public M method_17165() { return model; } // getContextModel
}
