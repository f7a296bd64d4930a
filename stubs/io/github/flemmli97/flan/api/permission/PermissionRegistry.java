// Stand-in for Flan's PermissionRegistry: the permission the mod checks.
package io.github.flemmli97.flan.api.permission;

public class PermissionRegistry {
	public static final ClaimPermission BREAK = new ClaimPermission("BREAK");
}
