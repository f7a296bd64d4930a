package net.rallano.scopic;

import java.util.ArrayList;

import net.minecraft.class_2248;

public interface EventNumbers {
    void siphonMultiplier(float num);
    void killSiphonAmount(float num);
    boolean hassiphonmultiplier();
    boolean hasKillSiphonMultiplier();
    void addBlockToList(class_2248 block);
    void addBlockFloatToList(Float num);
    void RemoveBlockFromList(class_2248 block);
    void RemoveBlockFloatFromList(int num);
    void modifyBlockFloatValue(int num, float value);
    void setOperation(int num);
    void clearBlocks();
    void clearFloats();
    float getBlockFloatValue(int num);
    float getOperation();
    ArrayList<class_2248> GetBlockArray();
}
