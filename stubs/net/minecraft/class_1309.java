// Stand-in for Minecraft 1.18.2 net.minecraft.entity.LivingEntity (intermediary class_1309): health and
// death, status effects, hands and armor, item use and eating, jumping, pushing and hand swinging.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float field_6212; // sidewaysSpeed
    public float field_6250; // forwardSpeed
    public boolean field_6252; // handSwinging
    protected boolean field_6282; // jumping
    public float field_6283; // bodyYaw
    public final Map<class_1320, Double> host$attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_1799[] handItems = {class_1799.field_8037, class_1799.field_8037};
    private final class_1799[] armorItems = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
    private float health;
    private float headYaw;
    private boolean dead;
    private int handSwingTicks;
    private int timeUntilRegen;
    private float lastDamageTaken;
    private class_1309 attacker;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.health = type.host$maxHealth;
        host$attributes.put(class_5134.field_23721, type.host$attackDamage);
    }

    @Override
    protected void host$baseTick() {
        super.host$baseTick();
        if (timeUntilRegen > 0) timeUntilRegen--;
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (!effect.host$update(this)) effects.remove(effect.method_5579());
        }
    }

    @Override
    protected void host$step() {
        if (!activeItemStack.method_7960() && --itemUseTimeLeft <= 0) {
            class_1799 result = activeItemStack.method_7910(field_6002, this);
            if (result != activeItemStack) method_6122(activeHand, result);
            activeItemStack = class_1799.field_8037;
        }
        method_6007();
    }

    public void method_6007() { // tickMovement
        if (field_6252 && ++handSwingTicks >= 6) {
            handSwingTicks = 0;
            field_6252 = false;
        }
        if (field_6282 && field_5952) method_6043();
        host$travel(0.08);
        for (class_1297 other : field_6002.method_8335(this, method_5829())) {
            method_6087(other);
        }
    }

    public void method_6087(class_1297 entity) { // pushAway
        entity.method_5697(this);
    }

    public float method_6106() { // getJumpVelocity
        // Fixed here, whereas LivingEntity scales 0.42 by the jump velocity multiplier of the
        // block underfoot.
        return 0.42F;
    }

    public void method_6043() { // jump
        class_243 v = method_18798();
        // Adds no Jump Boost bonus or sprinting forward boost, both of which LivingEntity applies.
        method_18800(v.field_1352, method_6106(), v.field_1350);
    }

    public void method_6100(boolean jumping) { this.field_6282 = jumping; } // setJumping

    public void method_6104(class_1268 hand) { // swingHand
        field_6252 = true;
        handSwingTicks = -1;
    }

    @Override
    public boolean method_5709() { return true; } // isLiving

    public float method_6032() { return health; } // getHealth
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); } // setHealth
    /**
     * Taken from the entity type, not from the max health attribute as in LivingEntity.
     */
    public float method_6063() { return method_5864().host$maxHealth; } // getMaxHealth
    public boolean method_29504() { return dead; } // isDead
    public class_1309 method_6124() { return attacker; } // getPrimeAdversary
    /**
     * Always false, whereas LivingEntity reads the fall-flying flag.
     */
    public boolean method_6128() { return false; } // isFallFlying

    public double method_26825(class_1320 attribute) { // getAttributeValue
        // Falls back to the attribute's default, whereas Minecraft throws for an attribute the
        // entity does not have.
        return host$attributes.getOrDefault(attribute, attribute.host$defaultValue);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        // The amount is never reduced by armor, enchantments or Resistance, as it is in
        // LivingEntity.
        if (dead || method_5655() && source != class_1282.field_5849) return false;
        if (timeUntilRegen > 10) {
            if (amount <= lastDamageTaken) return false;
            method_6033(health - (amount - lastDamageTaken));
        } else {
            timeUntilRegen = 20;
            method_6033(health - amount);
        }
        lastDamageTaken = amount;
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) { // onDeath
        dead = true;
        class_1297 killer = source.method_5529();
        if (killer != null && field_6002 instanceof class_3218 world) {
            killer.method_5874(world, this);
        }
        if (!field_6002.field_9236) method_16080(source, killer instanceof class_1657);
        if (!method_31747()) method_31472();
    }

    /** Rolls the entity type's loot pool with this entity and its killer, if any, in the loot context. */
    protected void method_16080(class_1282 source, boolean causedByPlayer) { // dropLoot
        class_55 pool = method_5864().host$loot;
        if (pool == null) return;
        class_47 context = new class_47();
        context.host$put(class_181.field_1226, this);
        if (source.method_5529() != null) context.host$put(class_181.field_1230, source.method_5529());
        pool.method_341(stack -> field_6002.method_8649(new class_1542(field_6002, method_23317(), method_23318(), method_23321(), stack)), context);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { // handleFallDamage
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            method_5643(source, damage);
            return true;
        }
        return false;
    }

    public boolean method_6092(class_1293 effect) { // addStatusEffect
        class_1293 old = effects.get(effect.method_5579());
        if (old == null || effect.method_5578() > old.method_5578() || effect.method_5578() == old.method_5578() && effect.method_5584() > old.method_5584()) {
            effects.put(effect.method_5579(), effect);
        }
        // Always true, whereas LivingEntity returns false when the effect is neither new nor an
        // upgrade of the current one.
        return true;
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); } // hasStatusEffect
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); } // getStatusEffect

    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        return slot.host$isHand() ? handItems[slot.method_5927()] : armorItems[slot.method_5927()];
    }

    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        if (slot.host$isHand()) handItems[slot.method_5927()] = stack;
        else armorItems[slot.method_5927()] = stack;
    }

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) { // setStackInHand
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); } // getMainHandStack

    public boolean method_24518(class_1792 item) { // isHolding
        return method_5998(class_1268.field_5808).method_31574(item) || method_5998(class_1268.field_5810).method_31574(item);
    }

    /**
     * Empty, unlike LivingEntity, which sends the break status to the world.
     */
    public void method_20235(class_1304 slot) { } // sendEquipmentBreakStatus

    /** Starts using the stack in the hand; it is finished after its use time. */
    public void method_6019(class_1268 hand) { // setCurrentHand
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960()) {
            activeItemStack = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7935();
        }
    }

    public class_1799 method_18866(class_1937 world, class_1799 stack) { // eatFood
        // Applies no food status effects and plays no eating sound, unlike LivingEntity.
        if (stack.method_7909().method_19263()) {
            if (!(this instanceof class_1657 player) || !player.method_7337()) {
                stack.method_7934(1);
            }
        }
        return stack;
    }

    public boolean host$canConsume(boolean ignoreHunger) { return ignoreHunger; }

    @Override
    public float method_5791() { return headYaw; } // getHeadYaw
    @Override
    public void method_5847(float headYaw) { this.headYaw = headYaw; } // setHeadYaw
    @Override
    public void method_5636(float bodyYaw) { this.field_6283 = bodyYaw; } // setBodyYaw

    @Override
    public void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        nbt.method_10548("Health", health);
    }

    @Override
    public void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
    }
}
