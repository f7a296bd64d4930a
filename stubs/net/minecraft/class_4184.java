// Stand-in for Minecraft 1.18.2 net.minecraft.client.render.Camera (intermediary class_4184).
package net.minecraft;

public class class_4184 {
}
