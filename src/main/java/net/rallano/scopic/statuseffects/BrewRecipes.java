/*
 * Registers brewing chains for four custom potion families through a mixin invoker; each call
 * takes an input potion, an ingredient item and the resulting potion.
 */
package net.rallano.scopic.statuseffects;

import net.minecraft.class_1802;
import net.minecraft.class_1847;
import net.rallano.scopic.Scopic;
import net.rallano.scopic.mixin.BrewingRecipeRegistryInvoker;

public class BrewRecipes {
	public static void registerBrews() {
		// field_17516 starts the SMOLPOT and SHRINKPOT chains, field_17517 starts the BIGPOT and
		// GROWPOT chains, and field_8601 moves every chain up one step.
		BrewingRecipeRegistryInvoker.registerPotionRecipe(class_1847.field_8967, class_1802.field_17516, Scopic.SMOLPOT.get(0));
		// get(i + 1) reaches index 3, so SMOLPOT and BIGPOT must each hold at least four entries.
		for (int i = 0; i < 3; i++) {
			BrewingRecipeRegistryInvoker.registerPotionRecipe(Scopic.SMOLPOT.get(i), class_1802.field_8601, Scopic.SMOLPOT.get(i + 1));
		}
		BrewingRecipeRegistryInvoker.registerPotionRecipe(class_1847.field_8967, class_1802.field_17517, Scopic.BIGPOT.get(0));
		for (int i = 0; i < 3; i++) {
			BrewingRecipeRegistryInvoker.registerPotionRecipe(Scopic.BIGPOT.get(i), class_1802.field_8601, Scopic.BIGPOT.get(i + 1));
		}
		// These chains start from a different base potion and upgrade only once, so GROWPOT and
		// SHRINKPOT need two entries each.
		BrewingRecipeRegistryInvoker.registerPotionRecipe(class_1847.field_8999, class_1802.field_17517, Scopic.GROWPOT.get(0));
		BrewingRecipeRegistryInvoker.registerPotionRecipe(class_1847.field_8999, class_1802.field_17516, Scopic.SHRINKPOT.get(0));
		BrewingRecipeRegistryInvoker.registerPotionRecipe(Scopic.SHRINKPOT.get(0), class_1802.field_8601, Scopic.SHRINKPOT.get(1));
		BrewingRecipeRegistryInvoker.registerPotionRecipe(Scopic.GROWPOT.get(0), class_1802.field_8601, Scopic.GROWPOT.get(1));
	}
}
