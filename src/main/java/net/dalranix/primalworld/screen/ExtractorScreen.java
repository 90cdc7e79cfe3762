/*
 * Client screen for ExtractorMenu. It centres the extractor texture and, while f_97732_ reports
 * crafting, draws a progress strip from that texture over it. m_88315_ orders each frame:
 * m_280273_ first, the superclass pass, then m_280072_ on top. m_7856_ pushes f_97731_ and
 * f_97728_ to 10000 after the superclass setup.
 */
package net.dalranix.primalworld.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ExtractorScreen extends AbstractContainerScreen<ExtractorMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("primalworld", "textures/gui/extractor.png");

    public ExtractorScreen(ExtractorMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97731_ = 10000;
        this.f_97728_ = 10000;
    }

    @Override
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
    }

    @Override
    protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // x is the plain half of the spare space and y takes one extra off; for example 400 and
        // 176 give x = 112, and 300 and 166 give y = 66.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2 - 1 ;

        pGuiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        renderProgressArrow(pGuiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics pGuiGraphics, int x, int y) {
        if (f_97732_.isCrafting()) {
            // The strip comes from texture position 177,0 and is placed at offset 55,39. Its width
            // is getScaledProgress() and its height a fixed 74, so it widens rightward with
            // progress.
            pGuiGraphics.m_280218_(TEXTURE, x + 55, y + 39, 177, 0, f_97732_.getScaledProgress(), 74);
        }
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }
}
