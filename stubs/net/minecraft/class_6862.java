// Stand-in for Minecraft 1.18.2 net.minecraft.tag.TagKey (intermediary class_6862): holds its members.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
    public final Set<T> host$members = new HashSet<>();

    @SafeVarargs
    public final class_6862<T> host$add(T... members) {
        host$members.addAll(java.util.Arrays.asList(members));
        return this;
    }
}
