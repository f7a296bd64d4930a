// Stand-in for Minecraft 1.18.2 net.minecraft.world.explosion.Explosion (intermediary class_1927): collects the
// blocks within its power that are not air and can be blown up, and damages and pushes the entities within
// twice its power. With Pehkui's scaled explosions, an explosion an entity causes has its power multiplied by
// that entity's explosion scale.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import virtuoel.pehkui.api.PehkuiConfig;
import virtuoel.pehkui.api.ScaleTypes;

public class class_1927 {
    private final class_1937 world;
    private final class_1297 entity;
    private final class_1282 damageSource;
    private final double x, y, z;
    private final float power;
    private final List<class_2338> affectedBlocks = new ArrayList<>();

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire, class_4179 destructionType) {
        this(world, entity, null, null, x, y, z, power, createFire, destructionType);
    }

    public class_1927(class_1937 world, class_1297 entity, class_1282 damageSource, Object behavior, double x, double y, double z, float power, boolean createFire, class_4179 destructionType) {
        this.world = world;
        this.entity = entity;
        this.damageSource = damageSource != null ? damageSource : new class_1282("explosion");
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = entity != null && PehkuiConfig.COMMON.scaledExplosions.get() ? power * ScaleTypes.EXPLOSIONS.getScaleData(entity).getScale() : power;
    }

    public void method_8348() { // collectBlocksAndDamageEntities
        int r = (int) Math.ceil(power);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 pos = new class_2338(x + dx, y + dy, z + dz);
                    class_2680 state = world.method_8320(pos);
                    // Blocks come from a full sphere of radius power; the game instead casts rays
                    // that blast resistance and a random strength cut short.
                    if (dx * dx + dy * dy + dz * dz <= power * power && !state.method_26215() && state.method_26204().method_36555() >= 0) {
                        affectedBlocks.add(pos);
                    }
                }
        double q = power * 2;
        for (class_1297 other : world.method_8335(entity, new class_238(x - q, y - q, z - q, x + q, y + q, z + q))) {
            double dx = other.method_23317() - x, dy = other.method_23318() - y, dz = other.method_23321() - z;
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (distance > q) continue;
            // The game also multiplies a by the share of rays that reach the entity; here walls
            // never shield it.
            double a = 1 - distance / q;
            other.method_5643(damageSource, (int) ((a * a + a) / 2 * 7 * q + 1));
            if (distance != 0) other.method_5762(dx / distance * a, dy / distance * a, dz / distance * a);
        }
    }

    public List<class_2338> method_8346() { return affectedBlocks; } // getAffectedBlocks

    public enum class_4179 {
        field_18686, field_18687; // BREAK, DESTROY
    }
}
