// Stand-in for Minecraft 1.18.2 net.minecraft.item.PickaxeItem (intermediary class_1810): mines the
// pickaxe-mineable blocks its mining level allows (0 wood/gold, 1 stone, 2 iron, 3 diamond).
package net.minecraft;

public class class_1810 extends class_1792 {
    private final int miningLevel;

    public class_1810(int miningLevel, class_1792.class_1793 settings) {
        super(settings);
        this.miningLevel = miningLevel;
    }

    @Override
    public boolean method_7856(class_2680 state) { // isSuitableFor
        if (miningLevel < 3 && state.method_26164(class_3481.field_33717)) return false;
        if (miningLevel < 2 && state.method_26164(class_3481.field_33718)) return false;
        if (miningLevel < 1 && state.method_26164(class_3481.field_33719)) return false;
        return state.method_26164(class_3481.field_33715);
    }
}
