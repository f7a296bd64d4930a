/*
 * Keeps per-player parallel lists of food items and scale amounts, filled through PlayerEntityExt,
 * and resizes the player when one of those items is eaten. An item's index in items selects its
 * amount in itemsValues, so both lists must be added to and removed from in step. The resize mode
 * comes from getType on the same interface.
 */
package net.rallano.scopic.mixin;

import java.util.ArrayList;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.rallano.scopic.PlayerEntityExt;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.ScaleTypes;

@Mixin(value = class_1657.class)
public abstract class EatMixin implements PlayerEntityExt {
	/**
	 * Each entry here pairs by index with itemsValues. A duplicate item only ever uses its first
	 * index.
	 */
	private ArrayList<class_1792> items = new ArrayList<>();
	private ArrayList<Float> itemsValues = new ArrayList<>();
	private class_1792 item;
	private float listItem;

	@Override
	public void addToList(class_1792 item) {
		items.add(item);
	}
	@Override
	public void addFloatToList(Float value) {
		itemsValues.add(value);
	}
	/**
	 * Removes the first equal item only; the matching value must be removed separately by index.
	 */
	@Override
	public void RemoveFromList(class_1792 item) {
		items.remove(item);
	}
	@Override
	public void RemoveFloatFromList(int index) {
		// Removing by index shifts every later value down by one, just as item removal does.
		itemsValues.remove(index);
	}

	@Override
	public void modifyFloatValue(int index, float value) {
		itemsValues.set(index, value);
	}

	@Override
	public float getFloatValue(int index) {
		return itemsValues.get(index);
	}
	@Override
	public ArrayList<class_1792> GetArray(){
		return items;
	}

	@Inject(method = "eatFood", at = @At(value = "HEAD"))
	public void eatFood(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_1799> cir){
		class_1657 player = (class_1657) (Object) this;
		int type = ((PlayerEntityExt)player).getType();
		if (items.contains(stack.method_7909())){
			// If the values list is shorter than the item's index, the get throws and eating is
			// interrupted at HEAD.
			float scale = itemsValues.get(items.indexOf(stack.method_7909()));

			// 1 multiplies, 2 adds, 3 shrinks by a random factor
			switch (type) {
				case 1:
					ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale()*scale);
					break;
				case 2:
					// Adding keeps the target positive. At scale 1 with amount -2, the sum would
					// be -1, so the target becomes 1e-23 instead.
					if (ScaleTypes.BASE.getScaleData(player).getScale() + scale > 0) {
						ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale() + scale);
					} else {
						ScaleTypes.BASE.getScaleData(player).setTargetScale(1e-23f);
					}
					break;
				case 3:
					// Math.random gives [0,1), so this mode never grows the player. Any type other
					// than 1–3 leaves the scale unchanged.
					float rand = (float) Math.random();
					ScaleTypes.BASE.getScaleData(player).setTargetScale(ScaleTypes.BASE.getScaleData(player).getScale()*rand);
					break;
			}
		}
	}
}
