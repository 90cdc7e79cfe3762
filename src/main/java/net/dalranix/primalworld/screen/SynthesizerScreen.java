/*
 * Draws the synthesizer menu with hidden labels and a centered background. While the menu reports
 * crafting, it adds two progress bars cut from the texture. The vertical bar's height is the
 * scaled progress value itself. The horizontal bar's width is that same value rescaled from 38 to
 * 52 pixels.
 */
package net.dalranix.primalworld.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SynthesizerScreen extends AbstractContainerScreen<SynthesizerMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("primalworld", "textures/gui/synthesizer.png");

    public SynthesizerScreen(SynthesizerMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The same 10000 offsets as the paleo table screen move the labels out of view.
        this.f_97731_ = 10000;
        this.f_97728_ = 10000;
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        int x = (this.f_96543_ - this.f_97726_) / 2 - 1;
        // Unlike x, y is not shifted up by one pixel.
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);


        // Renderizar a seta de progresso APENAS se estiver craftando
        renderProgressArrow(guiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // Draws nothing unless the menu says it is crafting.
        if (f_97732_.isCrafting()) {
            // Altura escalada da barra de progresso
            int progress = f_97732_.getScaledProgress();
            guiGraphics.m_280218_(TEXTURE, x + 15, y + 27, 177, 0, 6, progress); // Barra vertical de largura 6 copiada a partir de (177, 0) da textura

            int maxWidth = 52;
            // Rescales the same value: progress 19 gives 19 * 52 / 38 = 26 pixels, and 38 gives
            // the full 52; multiplying before dividing keeps integer precision.
            int horizontalProgress = (progress * maxWidth) / 38;
            // The horizontal bar is 7 pixels high, drawn at (54, 37) from texture point (184, 0).
            guiGraphics.m_280218_(TEXTURE, x + 54, y + 37, 184, 0, horizontalProgress, 7);

        }  }


    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Draws the backdrop, then the container, then the hovered tooltip on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(guiGraphics, pMouseX, pMouseY);
    }
}
