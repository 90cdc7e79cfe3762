// Stand-in for Minecraft's GuiGraphics (host program, not rebuilt): records the blits a screen makes.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public final List<Blit> blits = new ArrayList<>();

    public void m_280218_(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int width, int height) {
        blits.add(new Blit(atlasLocation, x, y, uOffset, vOffset, width, height));
    }
}
