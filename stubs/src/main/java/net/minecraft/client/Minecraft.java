// Stand-in for Minecraft's Minecraft (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public Screen f_91080_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
