// Stand-in for Minecraft 1.18.2 net.minecraft.particle.DefaultParticleType (intermediary class_2400).
package net.minecraft;

public class class_2400 implements class_2394 {
}
