/*
 * Declares setters and queries for two siphon amounts, an operation value, and separate block and
 * float lists. The floats are read, changed and removed by index, while blocks are removed by
 * value.
 */
package net.rallano.scopic;

import java.util.ArrayList;

import net.minecraft.class_2248;

public interface EventNumbers {
    void siphonMultiplier(float multiplier);
    void killSiphonAmount(float amount);
    boolean hassiphonmultiplier();
    boolean hasKillSiphonMultiplier();
    void addBlockToList(class_2248 block);
    void addBlockFloatToList(Float value);
    void RemoveBlockFromList(class_2248 block);
    void RemoveBlockFloatFromList(int index);
    void modifyBlockFloatValue(int index, float value);
    void setOperation(int operation);
    void clearBlocks();
    void clearFloats();
    float getBlockFloatValue(int index);
    float getOperation();
    ArrayList<class_2248> GetBlockArray();
}
