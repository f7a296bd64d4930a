/*
 * Declares carry and pickup state, a blow flag, an int type, spurt settings (min, max, chance,
 * interval), and an item list with a float list read by index. Scopic's packet receivers cast
 * server players to this interface to call setCarrying and setBlow.
 */
package net.rallano.scopic;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;

public interface PlayerEntityExt {
    void startCarry(class_1657 player, class_1297 entity, boolean carrying);
    boolean isCarrying();
    boolean isCarried();
    boolean pickup();
    void spurt(boolean enabled);
    void type(int type);
    void setPickup(boolean pickup);
    void setCarrying(boolean carrying);
    void setBlow(boolean blow);
    int getType();
    void spurtValues(float min, float max, float chance, float interval);
    void addToList(class_1792 item);
    void addFloatToList(Float value);
    void RemoveFromList(class_1792 item);
    void RemoveFloatFromList(int index);
    void modifyFloatValue(int num, float value);
    float getFloatValue(int num);
    ArrayList<class_1792> GetArray();
}
