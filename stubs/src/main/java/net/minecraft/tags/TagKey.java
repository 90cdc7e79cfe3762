// Stand-in for Minecraft's TagKey (host program, not rebuilt): a tag with the plain set of entries it holds (no data-pack tags are loaded).
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

public final class TagKey<T> {
    public final Set<T> entries = new HashSet<>();

    TagKey() {
    }
}
