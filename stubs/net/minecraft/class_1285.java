// Stand-in for Minecraft 1.18.2 net.minecraft.entity.damage.EntityDamageSource (intermediary class_1285).
package net.minecraft;

public class class_1285 extends class_1282 {
    protected final class_1297 field_5879; // source

    public class_1285(String name, class_1297 source) {
        super(name);
        this.field_5879 = source;
    }

    @Override
    public class_1297 method_5529() { return field_5879; } // getAttacker

    @Override
    public class_2561 method_5506(class_1309 entity) { // getDeathMessage
        class_1799 stack = field_5879 instanceof class_1309 living ? living.method_6047() : class_1799.field_8037;
        String key = "death.attack." + field_5841;
        return !stack.method_7960() && stack.method_7938() ? new class_2588(key + ".item", entity.method_5476(), field_5879.method_5476(), stack.method_7954()) : new class_2588(key, entity.method_5476(), field_5879.method_5476());
    }
}
