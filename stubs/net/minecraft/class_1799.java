// Stand-in for Minecraft 1.18.2 net.minecraft.item.ItemStack (intermediary class_1799): item, count,
// damage and NBT.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null); // EMPTY
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = item == null ? 0 : count;
    }

    public boolean method_7960() { // isEmpty
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; } // getItem
    public boolean method_31574(class_1792 item) { return method_7909() == item; } // isOf
    public int method_7947() { return method_7960() ? 0 : count; } // getCount
    public void method_7939(int count) { this.count = count; } // setCount
    public void method_7933(int amount) { this.count += amount; } // increment
    public void method_7934(int amount) { this.count -= amount; } // decrement

    public class_1799 method_7972() { // copy
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10553();
        return copy;
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { // use
        return method_7909().method_7836(world, user, hand);
    }

    public class_1799 method_7910(class_1937 world, class_1309 user) { // finishUsing
        return method_7909().method_7861(this, world, user);
    }

    public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) { // useOnEntity
        return method_7909().method_7847(this, user, entity, hand);
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) { // inventoryTick
        if (!method_7960()) method_7909().method_7888(this, world, entity, slot, selected);
    }

    public int method_7935() { return method_7909().method_7881(this); } // getMaxUseTime
    public boolean method_7951(class_2680 state) { return method_7909().method_7856(state); } // isSuitableFor

    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); } // getDamage
    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); } // setDamage
    public int method_7936() { return method_7909().method_7841(); } // getMaxDamage

    /** Wears the stack; when used up it breaks, calling back first, as the game does. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) { // damage
        // Unlike the game, this stub also wears stacks in a client world and ignores both the
        // Unbreakable tag and the Unbreaking enchantment.
        if (method_7936() <= 0 || entity instanceof class_1657 player && player.method_7337()) return;
        method_7974(method_7919() + amount);
        if (method_7919() >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public boolean method_7985() { return nbt != null; } // hasNbt
    public class_2487 method_7969() { return nbt; } // getNbt
    public void method_7980(class_2487 nbt) { this.nbt = nbt; } // setNbt

    public class_2487 method_7948() { // getOrCreateNbt
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7953(class_2487 out) { // writeNbt
        out.method_10582("id", String.valueOf(class_2378.field_11142.method_10221(method_7909())));
        // Count goes in as an int here; the game writes it as a byte.
        out.method_10569("Count", count);
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    public boolean method_7938() { // hasCustomName
        return nbt != null && nbt.method_10562("display").method_10545("Name");
    }

    public class_1799 method_7977(class_2561 name) { // setCustomName
        class_2487 display = method_7948().method_10562("display");
        // The name is kept as plain text here; the game stores it as JSON text.
        display.method_10582("Name", name.getString());
        nbt.method_10566("display", display);
        return this;
    }

    public class_2561 method_7964() { // getName
        return method_7938() ? new class_2585(nbt.method_10562("display").method_10558("Name")) : new class_2588(method_7909().method_7876());
    }

    public class_2561 method_7954() { // toHoverableText
        return new class_2585("[" + method_7964().getString() + "]");
    }

    @Override
    public String toString() {
        // Gives the full id, as in "1 minecraft:stick"; the game prints the item itself, giving "1
        // stick".
        return method_7947() + " " + class_2378.field_11142.method_10221(method_7909());
    }
}
