// Stand-in for Minecraft 1.18.2 net.minecraft.entity.EquipmentSlot (intermediary class_1304).
package net.minecraft;

public enum class_1304 {
    field_6173(class_1305.field_6177, 0), // MAINHAND
    field_6171(class_1305.field_6177, 1), // OFFHAND
    field_6166(class_1305.field_6178, 0), // FEET
    field_6172(class_1305.field_6178, 1), // LEGS
    field_6174(class_1305.field_6178, 2), // CHEST
    field_6169(class_1305.field_6178, 3); // HEAD

    /**
     * Unlike the game's slots, these carry no name or armor-stand id, so there is no lookup by
     * name.
     */
    private final class_1305 type;
    private final int index;

    class_1304(class_1305 type, int index) {
        this.type = type;
        this.index = index;
    }

    public int method_5927() { return index; } // getEntitySlotId
    public boolean host$isHand() { return type == class_1305.field_6177; }

    public static class_1304 method_20234(class_1305 type, int index) { // fromTypeIndex
        for (class_1304 slot : values()) {
            if (slot.type == type && slot.index == index) return slot;
        }
        throw new IllegalArgumentException("Invalid slot '" + type + "': " + index);
    }

    public enum class_1305 {
        field_6177, field_6178; // HAND, ARMOR
    }
}
