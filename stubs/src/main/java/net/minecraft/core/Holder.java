// Stand-in for Minecraft's Holder (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();
}
