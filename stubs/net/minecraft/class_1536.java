// Stand-in for Minecraft 1.18.2 net.minecraft.entity.projectile.FishingBobberEntity (intermediary class_1536):
// cast by a player, hooks the first living entity it touches and follows it, is removed when its owner no
// longer holds a rod, and pulls the hooked entity when reeled in.
package net.minecraft;

public class class_1536 extends class_1676 {
    private class_1297 hookedEntity;

    public class_1536(class_1657 thrower, class_1937 world) {
        super(class_1299.field_6103, world);
        method_7432(thrower);
        thrower.field_7513 = this;
        method_5814(thrower.method_23317(), thrower.method_23320(), thrower.method_23321());
        class_243 look = thrower.method_5720();
        method_18800(look.field_1352 * 0.6, look.field_1351 * 0.6, look.field_1350 * 0.6);
    }

    public class_1657 method_6947() { return method_24921() instanceof class_1657 player ? player : null; } // getPlayerOwner
    public class_1297 method_26957() { return hookedEntity; } // getHookedEntity

    @Override
    public void method_5773() { // tick
        super.method_5773();
        class_1657 owner = method_6947();
        if (owner == null) {
            method_31472();
        } else if (field_6002.field_9236 || !method_6959(owner)) {
            if (hookedEntity != null) {
                if (hookedEntity.host$removed) {
                    hookedEntity = null;
                } else {
                    method_5814(hookedEntity.method_23317(), hookedEntity.method_23323(0.8), hookedEntity.method_23321());
                }
            }
        }
    }

    @Override
    protected void host$step() {
        if (hookedEntity == null) {
            host$travel(0.03);
            for (class_1297 e : field_6002.method_8335(this, method_5829())) {
                if (e != method_24921() && e.method_5709()) hookedEntity = e;
            }
        }
    }

    private boolean method_6959(class_1657 player) { // removeIfInvalid
        boolean rod = player.method_6047().method_31574(class_1802.field_8378) || player.method_5998(class_1268.field_5810).method_31574(class_1802.field_8378);
        if (!player.host$removed && !player.method_29504() && rod && method_5739(player) <= 32) return false;
        method_31472();
        return true;
    }

    public int method_6957(class_1799 usedItem) { // use
        if (field_6002.field_9236) return 0;
        int damage = 0;
        if (hookedEntity != null) {
            method_6954(hookedEntity);
            // Any hooked entity gives 5, whereas FishingBobberEntity gives 3 for a hooked item
            // entity; catching fish in water is also absent here.
            damage = 5;
        } else if (field_5952) {
            damage = 2;
        }
        method_31472();
        return damage;
    }

    protected void method_6954(class_1297 entity) { // pullHookedEntity
        class_1297 owner = method_24921();
        if (owner == null) return;
        class_243 pull = new class_243(owner.method_23317() - method_23317(), owner.method_23318() - method_23318(), owner.method_23321() - method_23321()).method_1021(0.1);
        entity.method_18799(entity.method_18798().method_1031(pull.field_1352, pull.field_1351, pull.field_1350));
    }

    @Override
    public void method_31472() { // discard
        super.method_31472();
        if (method_6947() != null && method_6947().field_7513 == this) method_6947().field_7513 = null;
    }
}
