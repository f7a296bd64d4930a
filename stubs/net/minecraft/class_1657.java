// Stand-in for Minecraft 1.18.2 net.minecraft.entity.player.PlayerEntity (intermediary class_1657): inventory,
// game mode, messages, and what the game does when a player uses items, entities and blocks, attacks,
// breaks blocks, drops items and touches entities.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public class_1536 field_7513; // fishHook
    private final class_1661 inventory = new class_1661(this);
    private final String name;
    private boolean creative;
    private int foodLevel = 20;

    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override
    public void method_5773() { // tick
        super.method_5773();
        inventory.host$updateItems();
        for (class_1297 entity : field_6002.method_8335(this, method_5829().method_1009(1.0, 0.5, 1.0))) {
            if (!entity.host$removed) method_7341(entity);
        }
    }

    public void method_7341(class_1297 entity) { // collideWithEntity
        entity.method_5694(this);
    }

    public class_1661 method_31548() { return inventory; } // getInventory
    public String host$name() { return name; }

    @Override
    public class_2561 method_5476() { return new class_2585(name); } // getDisplayName

    @Override
    public boolean method_31747() { return true; } // isPlayer
    @Override
    public boolean method_7325() { return false; } // isSpectator
    public boolean method_7337() { return creative; } // isCreative
    public void host$setCreative(boolean creative) { this.creative = creative; }

    /** A message to this player; the host prints it with the player's name. */
    public void method_7353(class_2561 message, boolean actionBar) { // sendMessage
        System.out.println("[" + name + "] " + (actionBar ? "(action bar) " : "") + message.getString());
    }

    @Override
    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.host$offHand();
        return inventory.method_7372(slot.method_5927());
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        if (slot == class_1304.field_6173) inventory.method_5447(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.method_5447(40, stack);
        else inventory.method_5447(36 + slot.method_5927(), stack);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (creative && source != class_1282.field_5849) return false;
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { // handleFallDamage
        return !creative && super.method_5747(fallDistance, damageMultiplier, source);
    }

    @Override
    public void method_5874(class_3218 world, class_1309 other) { } // onKilledOther

    @Override
    public boolean host$canConsume(boolean ignoreHunger) {
        return creative || ignoreHunger || foodLevel < 20;
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) { // eatFood
        if (stack.method_7909().method_19263()) {
            // Only the food level is kept; saturation, which PlayerEntity's hunger manager also
            // adds, is absent.
            foodLevel = Math.min(20, foodLevel + stack.method_7909().method_19264().method_19230());
        }
        return super.method_18866(world, stack);
    }

    public void method_7324(class_1297 target) { // attack
        // Deals the plain attack damage attribute, without the cooldown, critical hits,
        // enchantment bonus and knockback of PlayerEntity.attack.
        target.method_5643(class_1282.method_5532(this), (float) method_26825(class_5134.field_23721));
    }

    public class_1269 method_7287(class_1297 entity, class_1268 hand) { // interact
        class_1269 result = entity.method_5688(this, hand);
        if (result.method_23665()) return result;
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && entity instanceof class_1309 living) {
            class_1269 used = stack.method_7920(this, living, hand);
            if (used.method_23665()) return used;
        }
        return class_1269.field_5811;
    }

    public boolean method_7305(class_2680 state) { // canHarvest
        return !state.method_29291() || inventory.method_7391().method_7951(state);
    }

    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) { // dropItem
        if (stack.method_7960()) return null;
        // throwRandomly and retainOwnership are ignored, and the item gets no throw velocity,
        // unlike PlayerEntity.dropItem.
        class_1542 item = new class_1542(field_6002, method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        field_6002.method_8649(item);
        return item;
    }

    /** Right-clicking with the item in a hand, as the game's interaction manager does. */
    public class_1269 host$useItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        class_1271<class_1799> result = stack.method_7913(field_6002, this, hand);
        if (result.method_5466() != stack || result.method_5466().method_7947() != stack.method_7947()) {
            method_6122(hand, result.method_5466());
        }
        return result.method_5467();
    }

    /** Right-clicking a block, as the game's interaction manager does: a sneaking player with an item in a hand skips the block. */
    public class_1269 host$useBlock(class_1268 hand, class_3965 hit) {
        class_2680 state = field_6002.method_8320(hit.method_17777());
        if (method_5715() && !(method_6047().method_7960() && method_5998(class_1268.field_5810).method_7960())) return class_1269.field_5811;
        return state.method_26204().method_9534(state, field_6002, hit.method_17777(), this, hand, hit);
    }

    /** Starting to break a block. */
    public void host$startBreaking(class_2338 pos) {
        class_2680 state = field_6002.method_8320(pos);
        state.method_26204().method_9606(state, field_6002, pos, this);
    }

    /** Breaking a block: the block's onBreak, then its removal. */
    public boolean host$breakBlock(class_2338 pos) {
        class_2680 state = field_6002.method_8320(pos);
        if (state.method_26215()) return false;
        state.method_26204().method_9576(field_6002, pos, state, this);
        // Drops nothing, whereas the game's interaction manager also calls the block's onBroken
        // and, for a harvestable block, afterBreak, which drops its loot.
        return field_6002.method_8650(pos, false);
    }

    @Override
    public void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        super.method_5652(nbt);
        nbt.method_10569("foodLevel", foodLevel);
    }

    @Override
    public void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        super.method_5749(nbt);
        if (nbt.method_10545("foodLevel")) foodLevel = nbt.method_10550("foodLevel");
    }
}
