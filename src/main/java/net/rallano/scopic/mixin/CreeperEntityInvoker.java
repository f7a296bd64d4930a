/*
 * Gives access to the creeper's explode method, so a creeper can be detonated on demand through
 * this interface.
 */
package net.rallano.scopic.mixin;

import net.minecraft.class_1548;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@SuppressWarnings("UnusedDeclaration")
@Mixin(class_1548.class)
public interface CreeperEntityInvoker 
{
	@Invoker("explode")
	void InvokeExplode();
	

}
