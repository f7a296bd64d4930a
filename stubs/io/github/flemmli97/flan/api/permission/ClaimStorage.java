// Stand-in for Flan's claim storage: claims of a world, each an area with an owner. Inside another
// player's claim BREAK is refused; elsewhere everything is allowed.
package io.github.flemmli97.flan.api.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2338;

public class ClaimStorage {
	private final List<Claim> claims = new ArrayList<>();

	public void addClaim(class_2338 from, class_2338 to, UUID owner) {
		claims.add(new Claim(from, to, owner));
	}

	public IPermissionContainer getForPermissionCheck(class_2338 pos) {
		for (Claim claim : claims) {
			if (claim.contains(pos)) return claim;
		}
		return (player, permission, p) -> true;
	}

	private record Claim(class_2338 from, class_2338 to, UUID owner) implements IPermissionContainer {
		boolean contains(class_2338 pos) {
			return between(pos.method_10263(), from.method_10263(), to.method_10263())
					&& between(pos.method_10264(), from.method_10264(), to.method_10264())
					&& between(pos.method_10260(), from.method_10260(), to.method_10260());
		}

		private static boolean between(int v, int a, int b) {
			return v >= Math.min(a, b) && v <= Math.max(a, b);
		}

		@Override
		public boolean canInteract(net.minecraft.class_3222 player, ClaimPermission permission, class_2338 pos) {
			return player.method_5667().equals(owner) || permission != PermissionRegistry.BREAK;
		}
	}
}
