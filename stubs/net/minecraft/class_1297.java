// Stand-in for Minecraft 1.18.2 net.minecraft.entity.Entity (intermediary class_1297): position, velocity,
// bounding box, on-ground, sneaking, vehicle and passengers, and a plain step of movement each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

public abstract class class_1297 implements class_1275, class_5568 {
    private static int nextId;
    public boolean field_5952; // onGround
    public boolean field_5976; // horizontalCollision
    public class_1937 field_6002; // world
    public int field_6012; // age
    public float field_6017; // fallDistance
    /** The server entity a client-side copy stands for; the copy shares its scales. */
    public class_1297 host$mirror;
    public boolean host$removed;
    private final class_1299<?> type;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private class_243 movementMultiplier;
    private float yaw, pitch;
    private boolean sneaking, sprinting, invulnerable;
    private int air = 300;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    public void method_5773() { // tick
        host$baseTick();
        // Minecraft's Entity.tick runs only baseTick; here every entity also moves, with gravity
        // 0.04 unless host$step is overridden.
        host$step();
    }

    protected void host$baseTick() {
        ScaleTypes.tick(this);
        // Air refills 4 a tick up to 300 here with no water check; Minecraft refills only living
        // entities that are not submerged.
        if (air < 300) air = Math.min(air + 4, 300);
    }

    /** What moves the entity each tick; living entities do it in their tickMovement. */
    protected void host$step() {
        host$travel(0.04);
    }

    /** Moves by the velocity, lands on blocks below, touches the blocks it is in, then gravity and drag. */
    protected void host$travel(double gravity) {
        class_243 v = velocity;
        if (movementMultiplier != null) {
            v = v.method_18805(movementMultiplier.field_1352, movementMultiplier.field_1351, movementMultiplier.field_1350);
            movementMultiplier = null;
            velocity = class_243.field_1353;
        }
        // One block at the destination of the feet is tested, and a hit stops both x and z;
        // Minecraft collides the whole box and slides along walls.
        field_5976 = host$solidAt(x + v.field_1352, y + 0.01, z + v.field_1350);
        if (!field_5976) {
            x += v.field_1352;
            z += v.field_1350;
        }
        double ny = y + v.field_1351;
        class_2338 below = host$landingOn(v.field_1351);
        if (below != null) {
            class_2680 state = field_6002.method_8320(below);
            y = host$top(below, state);
            field_5952 = true;
            if (field_6017 > 0) state.method_26204().method_9554(field_6002, state, below, this, field_6017);
            field_6017 = 0;
            state.method_26204().method_9502(field_6002, this);
        } else {
            y = ny;
            field_5952 = false;
            if (v.field_1351 < 0) field_6017 -= (float) v.field_1351;
        }
        host$touchBlocks();
        // Ground drag stays 0.546, Minecraft's value for slipperiness 0.6, so ice is not slippery
        // here; in air a vertical speed of 0 becomes (0 - 0.04) * 0.98 = -0.0392.
        double drag = field_5952 ? 0.546 : 0.91;
        velocity = new class_243(velocity.field_1352 * drag, (velocity.field_1351 - (field_5952 ? 0 : gravity)) * 0.98, velocity.field_1350 * drag);
    }

    /** The first solid block on the way of a move down whose top the move reaches, or null. */
    private class_2338 host$landingOn(double dy) {
        // Only the column under the center is searched; Minecraft tests the whole box, so an
        // entity half over an edge stands there.
        for (int by = (int) Math.floor(y - 1.0E-4); dy <= 0 && by >= Math.floor(y + dy - 1.0E-4); by--) {
            class_2338 pos = new class_2338(x, by, z);
            class_2680 state = field_6002.method_8320(pos);
            double top = host$top(pos, state);
            if (state.host$collides() && !state.method_26215() && y + dy <= top && y >= top - 1.0E-4 + dy) return pos;
        }
        return null;
    }

    private double host$top(class_2338 pos, class_2680 state) {
        return pos.method_10264() + state.method_26218(field_6002, pos).method_1107().field_1325;
    }

    private boolean host$solidAt(double px, double py, double pz) {
        class_2680 state = field_6002.method_8320(new class_2338(px, py, pz));
        return !state.method_26215() && state.host$collides() && state.method_26234(field_6002, null);
    }

    /** Every block the box is in, air too, as the game's checkBlockCollision does. */
    private void host$touchBlocks() {
        class_238 box = method_5829().method_1014(-1.0E-3);
        for (int bx = (int) Math.floor(box.field_1323); bx <= (int) Math.floor(box.field_1320); bx++)
            for (int by = (int) Math.floor(box.field_1322); by <= (int) Math.floor(box.field_1325); by++)
                for (int bz = (int) Math.floor(box.field_1321); bz <= (int) Math.floor(box.field_1324); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    class_2680 state = field_6002.method_8320(pos);
                    state.method_26204().method_9548(state, field_6002, pos, this);
                }
    }

    public int method_5628() { return id; } // getId
    public UUID method_5667() { return uuid; } // getUuid

    /** Makes this entity the client-side copy of a server entity: same id and uuid, shared scales. */
    public void host$copyOf(class_1297 serverEntity) {
        this.host$mirror = serverEntity;
        this.id = serverEntity.id;
        this.uuid = serverEntity.uuid;
        method_5814(serverEntity.x, serverEntity.y, serverEntity.z);
    }
    public class_1299<?> method_5864() { return type; } // getType
    public class_1937 method_37908() { return field_6002; } // getWorld

    public net.minecraft.server.MinecraftServer method_5682() { // getServer
        return field_6002 instanceof class_3218 world ? world.host$server : null;
    }

    @Override
    public class_2561 method_5476() { // getDisplayName
        return new class_2585(type.host$name);
    }

    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    public double method_23321() { return z; } // getZ
    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public class_2338 method_24515() { return new class_2338(x, y, z); } // getBlockPos

    public void method_5814(double x, double y, double z) { // setPosition
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23323(double heightScale) { // getBodyY
        return y + host$height() * heightScale;
    }

    public double method_23320() { // getEyeY
        // Eyes sit at 0.85 of the height for every entity here; Minecraft players have them at
        // 1.62.
        return y + host$height() * 0.85;
    }

    protected double host$height() {
        return type.host$height * ScaleUtils.getBoundingBoxHeightScale(this);
    }

    public class_238 method_5829() { // getBoundingBox
        double w = type.host$width * ScaleUtils.getBoundingBoxWidthScale(this) / 2;
        return new class_238(x - w, y, z - w, x + w, y + host$height(), z + w);
    }

    public class_238 method_5830() { return method_5829(); } // getVisibilityBoundingBox

    /** Whether the client renders this entity at the given squared distance. */
    public boolean method_5640(double distance) { // shouldRender
        // There is no NaN fallback or render distance multiplier here; a 0.6 by 1.8 by 0.6 box
        // averages 1.0, so it renders below 4096.
        double d = method_5829().method_995() * 64.0;
        return distance < d * d;
    }

    public class_243 method_18798() { return velocity; } // getVelocity
    public void method_18799(class_243 velocity) { this.velocity = velocity; } // setVelocity
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); } // setVelocity
    public void method_5762(double x, double y, double z) { this.velocity = velocity.method_1031(x, y, z); } // addVelocity

    public void method_5844(class_2680 state, class_243 multiplier) { // slowMovement
        this.field_6017 = 0;
        this.movementMultiplier = multiplier;
    }

    public float method_36454() { return yaw; } // getYaw
    public float method_36455() { return pitch; } // getPitch
    public void method_36456(float yaw) { this.yaw = yaw; } // setYaw
    public void method_36457(float pitch) { this.pitch = pitch; } // setPitch

    public void method_5872(double cursorDeltaX, double cursorDeltaY) { // changeLookDirection
        pitch = class_3532.method_15363(pitch + (float) cursorDeltaY * 0.15F, -90.0F, 90.0F);
        yaw += (float) cursorDeltaX * 0.15F;
    }
    public float method_5791() { return 0; } // getHeadYaw
    public void method_5847(float headYaw) { } // setHeadYaw
    public void method_5636(float bodyYaw) { } // setBodyYaw

    public class_243 method_5720() { // getRotationVector
        float f = pitch * 0.017453292F;
        float g = -yaw * 0.017453292F;
        double j = Math.cos(f);
        return new class_243(Math.sin(g) * j, -Math.sin(f), Math.cos(g) * j);
    }

    public class_2350 method_5735() { return class_2350.host$fromYaw(yaw); } // getHorizontalFacing

    public float method_5739(class_1297 other) { // distanceTo
        return (float) method_19538().method_1035(other.method_19538()).method_1033();
    }

    public double method_5649(double x, double y, double z) { // squaredDistanceTo
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Steps along the look vector from the eyes to the first block that is not air. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { // raycast
        class_243 start = new class_243(x, method_23320(), z);
        class_243 look = method_5720();
        // Any non-air block is hit at 0.05 steps, whatever its shape, and tickDelta is ignored;
        // Minecraft traces exact shapes.
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_243 p = start.method_1031(look.field_1352 * d, look.field_1351 * d, look.field_1350 * d);
            class_2338 pos = new class_2338(p);
            class_2680 state = field_6002.method_8320(pos);
            if (!state.method_26215() && (includeFluids || state.method_26227().method_20785() == 0)) {
                return new class_3965(p, pos, false);
            }
        }
        class_243 end = start.method_1031(look.field_1352 * maxDistance, look.field_1351 * maxDistance, look.field_1350 * maxDistance);
        return new class_3965(end, new class_2338(end), true);
    }

    public boolean method_24828() { return field_5952; } // isOnGround
    public void method_24830(boolean onGround) { this.field_5952 = onGround; } // setOnGround
    public boolean method_5715() { return sneaking; } // isSneaking
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; } // setSneaking
    public boolean method_5624() { return sprinting; } // isSprinting
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; } // setSprinting
    public boolean method_5709() { return false; } // isLiving
    public boolean method_31747() { return false; } // isPlayer
    public boolean method_7325() { return false; } // isSpectator
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; } // setInvulnerable
    public boolean method_5655() { return invulnerable; } // isInvulnerable
    public int method_5669() { return air; } // getAir
    public void method_5855(int air) { this.air = air; } // setAir

    public boolean method_5799() { // isTouchingWater
        class_238 box = method_5829();
        for (int bx = (int) Math.floor(box.field_1323); bx <= (int) Math.floor(box.field_1320); bx++)
            for (int by = (int) Math.floor(box.field_1322); by <= (int) Math.floor(box.field_1325); by++)
                for (int bz = (int) Math.floor(box.field_1321); bz <= (int) Math.floor(box.field_1324); bz++)
                    if (field_6002.method_8320(new class_2338(bx, by, bz)).method_27852(class_2246.field_10382)) return true;
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) { return false; } // damage

    /**
     * Unlike Minecraft's base, this does not pass the fall on to passengers.
     */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; } // handleFallDamage

    public void method_5800(class_3218 world, class_1538 lightning) { // onStruckByLightning
        // Only the 5 damage is dealt; Minecraft also sets the entity on fire.
        method_5643(class_1282.field_5861, 5.0F);
    }

    public void method_5874(class_3218 world, class_1309 other) { } // onKilledOther

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interact

    public void method_5694(class_1657 player) { } // onPlayerCollision

    public void method_5697(class_1297 other) { // pushAwayFrom
        // Minecraft skips any pair with the same root vehicle, not just a rider and its vehicle.
        // For d = 0.25, e = 0: f = sqrt(0.25) = 0.5, g = 1, and each gets 0.025.
        if (other.vehicle == this || vehicle == other) return;
        double d = other.x - x;
        double e = other.z - z;
        double f = Math.max(Math.abs(d), Math.abs(e));
        if (f >= 0.01) {
            f = Math.sqrt(f);
            double g = Math.min(1.0, 1.0 / f);
            d = d / f * g * 0.05;
            e = e / f * g * 0.05;
            if (!method_5782()) method_5762(-d, 0, -e);
            if (!other.method_5782()) other.method_5762(d, 0, e);
        }
    }

    public boolean method_5804(class_1297 entity) { // startRiding
        if (entity == vehicle || entity == this) return false;
        for (class_1297 e = entity; e.vehicle != null; e = e.vehicle) {
            if (e.vehicle == this) return false;
        }
        if (!entity.passengers.isEmpty()) return false; // canAddPassenger: one passenger
        if (vehicle != null) method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        host$trackPassengers(entity);
        return true;
    }

    public void method_5848() { // stopRiding
        if (vehicle != null) {
            class_1297 v = vehicle;
            vehicle = null;
            v.passengers.remove(this);
            host$trackPassengers(v);
        }
    }

    /** The server's entity tracker tells the client of a vehicle's new passengers (class_2752). */
    private static void host$trackPassengers(class_1297 vehicle) {
        class_310 client = class_310.method_1551();
        if (client != null && vehicle.field_6002 instanceof class_3218) new class_2752(vehicle).host$apply(client.field_1687);
    }

    public boolean method_5765() { return vehicle != null; } // hasVehicle
    public class_1297 method_5854() { return vehicle; } // getVehicle
    public boolean method_5782() { return !passengers.isEmpty(); } // hasPassengers
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); } // getFirstPassenger
    public List<class_1297> method_5685() { return passengers; } // getPassengerList

    /** Ticks a passenger after its vehicle, as the world does, and lets the vehicle place it. */
    public void method_5842() { // tickRiding
        method_18799(class_243.field_1353);
        method_5773();
        if (vehicle != null) vehicle.method_5865(this);
    }

    public void method_5865(class_1297 passenger) { // updatePassengerPosition
        method_24201(passenger, class_1297::method_5814);
    }

    public void method_24201(class_1297 passenger, class_1297.class_4738 updater) { // updatePassengerPosition
        if (!passengers.contains(passenger)) return;
        // The passenger's own height offset is left out; Minecraft adds it, -0.35 for players.
        double d = y + host$height() * 0.75;
        updater.accept(passenger, x, d, z);
    }

    public class_2487 method_5647(class_2487 nbt) { // writeNbt
        // Only custom data is written, and read; Minecraft also stores position, motion, rotation
        // and UUID.
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) { // readNbt
        method_5749(nbt);
    }

    public void method_5652(class_2487 nbt) { } // writeCustomDataToNbt
    public void method_5749(class_2487 nbt) { } // readCustomDataFromNbt

    /** Removes the entity; it gets off its vehicle and its passengers get off it. */
    public void method_31472() { // discard
        host$removed = true;
        method_5848();
        for (class_1297 passenger : new ArrayList<>(passengers)) passenger.method_5848();
    }

    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }
}
