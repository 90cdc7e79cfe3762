// Stand-in for Mojang's DataFixerUpper Codec (host library, not served): a type token only; nothing is encoded.
package com.mojang.serialization;

public interface Codec<A> {
}
