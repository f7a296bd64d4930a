/*
 * Exposes class_1845's registerPotionRecipe as a static call, so a brewing recipe can be added
 * from one potion, through an item, to another potion.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_1845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@SuppressWarnings("UnusedDeclaration")
@Mixin(class_1845.class)
public interface BrewingRecipeRegistryInvoker 
{
	/**
	 * Mixin replaces this body with a call to the target method; the AssertionError is reached
	 * only if the mixin is not applied.
	 */
	@Invoker("registerPotionRecipe")
	public static void registerPotionRecipe(class_1842 from, class_1792 input, class_1842 to)
	{
		throw new AssertionError();
	}

}
