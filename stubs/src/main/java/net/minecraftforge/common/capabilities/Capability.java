// Stand-in for Forge's Capability (host program, not rebuilt): an identity token compared by reference.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    Capability() {
    }
}
