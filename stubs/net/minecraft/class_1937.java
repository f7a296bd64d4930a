// Stand-in for Minecraft 1.18.2 net.minecraft.world.World (intermediary class_1937): block states by position
// (air where nothing was set), the entities in it, rain, and explosions. Sounds and particles do nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public abstract class class_1937 implements class_1936 {
    public final Random field_9229 = new Random(); // random
    public final boolean field_9236; // isClient
    public boolean host$raining;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { // setBlockState
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) { // removeBlock
        return blocks.remove(pos) != null;
    }

    @Override
    public boolean method_8608() { return field_9236; } // isClient

    @Override
    public Random method_8409() { return field_9229; } // getRandom

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { } // addParticle

    public void method_8449(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) { } // playSoundFromEntity

    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { } // playSound

    @Override
    public boolean method_8649(class_1297 entity) { // spawnEntity
        entity.field_6002 = this;
        entity.host$removed = false;
        // Spawning an entity already listed still returns true here; the game's server world
        // refuses a second entity with the same UUID and returns false.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<class_1297> host$entities() {
        entities.removeIf(e -> e.host$removed);
        return entities;
    }

    @Override
    public List<class_1297> method_8335(class_1297 except, class_238 box) { // getOtherEntities
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : host$entities()) {
            if (e != except && e.method_5829().method_994(box)) found.add(e);
        }
        return found;
    }

    @Override
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) { // getClosestPlayer
        class_1657 closest = null;
        double best = Double.MAX_VALUE;
        for (class_1297 e : host$entities()) {
            // Spectators count in this stub; the game always skips them.
            if (!(e instanceof class_1657 player) || ignoreCreative && player.method_7337()) continue;
            double d = new class_243(x, y, z).method_1035(e.method_19538()).method_1033();
            if ((maxDistance < 0 || d < maxDistance) && d < best) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

    @Override
    public class_1657 method_18470(UUID uuid) { // getPlayerByUuid
        for (class_1297 e : host$entities()) {
            if (e instanceof class_1657 player && player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    @Override
    public Iterable<class_265> method_20812(class_1297 entity, class_238 box) { // getBlockCollisions
        List<class_265> shapes = new ArrayList<>();
        for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
            class_2338 pos = e.getKey();
            class_2680 state = e.getValue();
            class_238 shape = state.method_26218(this, pos).method_1107().method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
            if (state.host$collides() && shape.method_994(box)) shapes.add(new class_265(shape));
        }
        return shapes;
    }

    /** Rain falls where it rains and nothing but air lies above. */
    public boolean method_8520(class_2338 pos) { // hasRain
        if (!host$raining) return false;
        // Any stored block at or above the position shelters it here; the game checks only
        // motion-blocking blocks and also needs a rainy biome.
        for (class_2338 p : blocks.keySet()) {
            if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260() && p.method_10264() >= pos.method_10264()) return false;
        }
        return true;
    }

    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_1927.class_4179 destructionType) { // createExplosion
        class_1927 explosion = new class_1927(this, entity, null, null, x, y, z, power, createFire, destructionType);
        explosion.method_8348();
        // Blocks vanish here without drops or fire; the game's affectWorld step also drops loot
        // and may set fires.
        for (class_2338 pos : explosion.method_8346()) method_8650(pos, false);
        return explosion;
    }

    /** One world tick: every entity not riding another ticks, then its passengers. */
    public void host$tick() {
        for (class_1297 entity : new ArrayList<>(host$entities())) {
            if (entity.host$removed || entity.method_5765()) continue;
            entity.field_6012++;
            entity.method_5773();
            host$tickPassengers(entity);
        }
    }

    private void host$tickPassengers(class_1297 vehicle) {
        for (class_1297 passenger : new ArrayList<>(vehicle.method_5685())) {
            passenger.field_6012++;
            passenger.method_5842();
            host$tickPassengers(passenger);
        }
    }
}
