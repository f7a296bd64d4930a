package net.rallano.scopic;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;

public interface PlayerEntityExt {
    void startCarry(class_1657 self, class_1297 entity, boolean bl);
    boolean isCarrying();
    boolean isCarried();
    boolean pickup();
    void spurt(boolean bl);
    void type(int num);
    void setPickup(boolean bl);
    void setCarrying(boolean bl);
    void setBlow(boolean bl);
    int getType();
    void numberz(float height, float width, float Correct, float Foot);
    void addToList(class_1792 item);
    void addFloatToList(Float num);
    void RemoveFromList(class_1792 item);
    void RemoveFloatFromList(int num);
    void modifyFloatValue(int num, float value);
    float getFloatValue(int num);
    ArrayList<class_1792> GetArray();
}
