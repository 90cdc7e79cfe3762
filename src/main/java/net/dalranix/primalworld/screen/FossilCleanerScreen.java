package net.dalranix.primalworld.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Container screen for the fossil cleaner: background texture, a horizontally growing progress bar
 * and the water gauge of the tank.
 */
public class FossilCleanerScreen extends AbstractContainerScreen<FossilCleanerMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("primalworld", "textures/gui/fossil_cleaner.png");

    public FossilCleanerScreen(FossilCleanerMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Title and inventory label are placed at 10000 so they fall outside the visible area.
        this.f_97731_ = 10000;
        this.f_97728_ = 10000;
    }

    @Override
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        // No labels: the texture carries its own.
    }

    @Override
    protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        // The colour is reset to white so the texture is not tinted by an earlier draw.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Drawn at the true centre, so the offsets below are the ones JEI uses for its click area
        // and its fluid gauge.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // The background goes first; the gauge and the bar drawn after it stay on top.
        pGuiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        renderTank(pGuiGraphics, x, y);
        renderProgressArrow(pGuiGraphics, x, y);
    }

    private void renderTank(GuiGraphics pGuiGraphics, int x, int y) {
        // This is zero for an empty tank, and the blit is then skipped.
        int height = f_97732_.getScaledTank();
        if (height > 0) {
            // The water sprite is 14 by 56 at texture (177, 7); only its lower part is copied, so
            // the water rises from the bottom of the gauge at (13, 13).
            pGuiGraphics.m_280218_(TEXTURE, x + 13, y + 13 + 56 - height, 177, 7 + 56 - height, 14, height);
        }
    }

    private void renderProgressArrow(GuiGraphics pGuiGraphics, int x, int y) {
        // This is true only while progress is above zero. Otherwise the arrow is not drawn.
        if (f_97732_.isCrafting()) {
            // Progress sets the width of a 6-pixel-tall strip from texture (177, 0), growing
            // rightward from x + 70.
            pGuiGraphics.m_280218_(TEXTURE, x + 70, y + 54, 177, 0, f_97732_.getScaledProgress(), 6);
        }
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Dim the world behind, draw the screen, then draw hovered-slot tooltips on top.
        m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        // Tooltips come last so that they cover the slots and items drawn by super.
        m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }
}
