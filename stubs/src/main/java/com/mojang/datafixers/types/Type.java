// Stand-in for Mojang's DataFixerUpper Type (host library, not served): the data-fixer type a block entity type may name (always null here).
package com.mojang.datafixers.types;

public interface Type<A> {
}
