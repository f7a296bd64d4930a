// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.VertexConsumerProvider (intermediary class_4597).
package net.minecraft;

public interface class_4597 {
}
