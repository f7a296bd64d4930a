// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.entity.EntityRenderDispatcher (intermediary class_898).
package net.minecraft;

public class class_898 {
    public class_1297 field_4678; // targetedEntity
}
