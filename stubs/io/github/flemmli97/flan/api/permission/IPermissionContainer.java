// Stand-in for Flan's IPermissionContainer: what is allowed at a position.
package io.github.flemmli97.flan.api.permission;

import net.minecraft.class_2338;
import net.minecraft.class_3222;

public interface IPermissionContainer {
	boolean canInteract(class_3222 player, ClaimPermission permission, class_2338 pos);
}
