/*
 * Adds per-player state to class_1657 and exposes it through the Events and EventNumbers
 * interfaces. This state covers siphon flags and amounts, block-break flags, an operation number,
 * a block list and a float list. attack and onKilledOther read the siphon fields and set new BASE
 * target scales. The NBT hooks save and restore only the four siphon fields, so the lists, the
 * operation number and the block-break flags live only in memory.
 */
package net.rallano.scopic.mixin.carry;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.rallano.scopic.EventNumbers;
import net.rallano.scopic.Events;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import virtuoel.pehkui.api.ScaleTypes;

@Mixin(value = class_1657.class)
public abstract class PlayerEvents implements Events, EventNumbers {
    /**
     * blocks and blockValues are separate lists: adding to, removing from or clearing one never
     * touches the other. Any pairing by index has to be kept by the callers.
     */
    private ArrayList<class_2248> blocks = new ArrayList<>();
    private ArrayList<Float> blockValues = new ArrayList<>();
    private class_2680 state;
    private float listState;
    /**
     * Defaults to 1, and getOperation returns it widened to float.
     */
    private int type =1;
    private boolean blockBreak = false;
    private boolean allBlockBreak = false;
    private boolean siphoning;
    private boolean killSiphoning;
    /**
     * Stays zero until set or loaded. With siphoning on and a multiplier of zero, growth is 0, so
     * attack retargets both scales to their current values.
     */
    private float siphonMultiplier;
    private float KillSiphonAmount;
    @Inject(method = "tick", at = @At("HEAD"))
    public void tick(CallbackInfo ci) {
    }

    @Inject(method="attack",at=@At("HEAD"))
    public void attack(class_1297 target, CallbackInfo ci){
        class_1657 attacker = (class_1657)(Object)this;
        if(siphoning){
            float damage;
            // Attack damage of 1 or less is raised to 1, so growth is never below
            // siphonMultiplier/1000 when the multiplier is positive.
            if((float) attacker.method_26825(class_5134.field_23721) > 1f){
                damage =(float) attacker.method_26825(class_5134.field_23721);
            }else{
                damage =1.0f;
            }
            // Growth factor scales with the square of the attack damage
            float growth = (float)Math.pow(damage,2)/1000.0F*siphonMultiplier;
            // For example, damage 10 and multiplier 1 give growth 100/1000 = 0.1, so an attacker
            // at scale 1 targets 1.1 and a target at 1 targets 1/1.1, about 0.909. One side is
            // multiplied and the other divided by the same factor, so the product of the two
            // targets equals the product of the current scales.
            float newscale = ScaleTypes.BASE.getScaleData(attacker).getScale()*(1f + growth);
            ScaleTypes.BASE.getScaleData(attacker).setTargetScale(newscale);
            ScaleTypes.BASE.getScaleData(target).setTargetScale(ScaleTypes.BASE.getScaleData(target).getScale()/(1f + growth));
        }
    }

    @Inject(method="writeCustomDataToNbt",at=@At("HEAD"))
    public void writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci){
        // These keys must match the ones read in readCustomDataFromNbt. The lists, type and
        // block-break flags are not written.
        nbt.method_10556("Siphoning",this.siphoning);
        nbt.method_10556("KillSiphoning",this.killSiphoning);
        nbt.method_10548("SiphonMultiplier",this.siphonMultiplier);
        nbt.method_10548("KillSiphonAmount",this.KillSiphonAmount);
    }
    @Inject(method="readCustomDataFromNbt",at=@At("HEAD"))
    public void readCustomDataFromNbt(class_2487 nbt,CallbackInfo ci){
        // Reads back the same four keys, in the same types, that writeCustomDataToNbt stores.
        siphoning = nbt.method_10577("Siphoning");
        killSiphoning = nbt.method_10577("KillSiphoning");
        siphonMultiplier = nbt.method_10583("SiphonMultiplier");
        KillSiphonAmount = nbt.method_10583("KillSiphonAmount");
    }
    @Inject(method="onKilledOther",at=@At("HEAD"))
    public void onKilledOther(class_3218 world, class_1309 other, CallbackInfo ci){
        class_1657 player = (class_1657)(Object)this;
        if(killSiphoning){
            // Adds a fixed amount rather than a factor: with KillSiphonAmount 0.5, a player at 2.0
            // targets 2.5 after each kill, and a negative amount shrinks the player.
            ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale()+KillSiphonAmount);
        }
    }
    @Override
    public void setSiphon(boolean bol){
        this.siphoning = bol;
    }
    @Override
    public boolean getSiphon(){
        return siphoning;
    }
    @Override
    public void siphonMultiplier(float number){
        this.siphonMultiplier = number;
    }

    @Override
    public boolean getKillSiphon() {
        return killSiphoning;
    }
    @Override
    public void setOperation(int op){
        this.type = op;
    }
    @Override
    public float getOperation(){
        // The int type comes back as a float, so the default 1 is returned as 1.0.
        return type;
    }

    @Override
    public void clearBlocks(){
        blocks.clear();
    }

    @Override
    public void clearFloats() {
        blockValues.clear();
    }

    @Override
    public boolean getBlockBreak(){
        return blockBreak;
    }
    @Override
    public boolean getAllBlockBreak(){
        return allBlockBreak;
    }

    @Override
    public void setKillSiphon(boolean bol) {
        killSiphoning = bol;
    }
    @Override
    public void setBlockBreak(boolean bol){
        blockBreak = bol;
    }
    @Override
    public void setAllBlockBreak(boolean bol){
        allBlockBreak = bol;
    }

    @Override
    public void killSiphonAmount(float number) {
        KillSiphonAmount = number;
    }

    @Override
    public boolean hassiphonmultiplier() {
        // True for any nonzero value, negative ones included.
        return siphonMultiplier != 0f;
    }

    @Override
    public boolean hasKillSiphonMultiplier() {
        return KillSiphonAmount!=0f;
    }

    @Override
    public void addBlockToList(class_2248 block) {
        blocks.add(block);
    }

    @Override
    public void addBlockFloatToList(Float value) {
        blockValues.add(value);

    }

    @Override
    public void RemoveBlockFromList(class_2248 block) {
        // Removes only the first equal entry, since addBlockToList allows duplicates. blockValues
        // is left untouched.
        blocks.remove(block);
    }

    @Override
    public void RemoveBlockFloatFromList(int index) {
        // This calls the List remove(int) overload, so an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        blockValues.remove(index);
    }

    @Override
    public void modifyBlockFloatValue(int index, float value) {
        // set cannot grow the list, so the index must already exist through addBlockFloatToList,
        // or IndexOutOfBoundsException is thrown.
        blockValues.set(index, value);
    }

    @Override
    public float getBlockFloatValue(int index) {
        // The stored Float is unboxed here, so a null added through addBlockFloatToList throws
        // NullPointerException.
        return blockValues.get(index);
    }

    @Override
    public ArrayList<class_2248> GetBlockArray() {
        // Returns the live list rather than a copy, so anything the caller changes in it changes
        // this player's state.
        return this.blocks;
    }


}
