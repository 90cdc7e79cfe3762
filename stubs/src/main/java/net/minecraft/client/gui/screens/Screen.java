// Stand-in for Minecraft's Screen (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    // The dimmed backdrop behind the screen is not drawn here.
    public void m_280273_(GuiGraphics guiGraphics) {
    }
}
