// Stand-in for Flan's ClaimHandler: claims kept per world.
package io.github.flemmli97.flan.api;

import java.util.Map;
import java.util.WeakHashMap;

import io.github.flemmli97.flan.api.permission.ClaimStorage;
import net.minecraft.class_3218;

public class ClaimHandler {
	private static final Map<class_3218, ClaimStorage> STORAGES = new WeakHashMap<>();

	public static ClaimStorage getPermissionStorage(class_3218 world) {
		return STORAGES.computeIfAbsent(world, w -> new ClaimStorage());
	}
}
