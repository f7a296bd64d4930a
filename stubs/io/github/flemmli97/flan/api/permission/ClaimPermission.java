// Stand-in for Flan's ClaimPermission: a named permission.
package io.github.flemmli97.flan.api.permission;

public record ClaimPermission(String id) {
}
