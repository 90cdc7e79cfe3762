/*
 * Draws the paleo table menu from a single texture. Labels are hidden and the background is copied
 * at the center of the screen. When the menu reports an invalid brush, an extra icon cut from the
 * texture is drawn between the inputs and the output.
 */
package net.dalranix.primalworld.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PaleoTableScreen extends AbstractContainerScreen<PaleoTableMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("primalworld", "textures/gui/paleo_table.png");


    public PaleoTableScreen(PaleoTableMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Move os rótulos para fora da tela
        this.f_97731_ = 10000;
        this.f_97728_ = 10000;
    }


    /**
     * Left empty so no title or inventory text is drawn.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int pMouseX, int pMouseY) {
    }



    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Centers the image, then shifts it one pixel left and up; a 320-wide window and a
        // 176-wide image give x = 71.
        int x = (this.f_96543_ - this.f_97726_) / 2 - 1;
        int y = (this.f_96544_ - this.f_97727_) / 2 - 1;

        // Copies the full image starting from texture coordinates (-1, -1).
        guiGraphics.m_280218_(TEXTURE, x, y, -1, -1, this.f_97726_, this.f_97727_);

        // Se o pincel for inválido, mostra o ícone
        if (f_97732_.isInvalidBrush()) {
            int guiX = this.f_97735_;
            int guiY = this.f_97736_;

            // Places the icon 100 right and 46 down from the menu corner, between the second input
            // (x 76) and the output (x 134); it is cut from the texture at u 177, v 1, 28 by 21
            // pixels.
            int iconX = guiX + 100;
            int iconY = guiY + 46;

            int textureU = 180 - 3;
            int textureV = 1;
            int iconWidth = 28;
            int iconHeight = 21;

            guiGraphics.m_280218_(TEXTURE, iconX, iconY, textureU, textureV, iconWidth, iconHeight);
        }
    }




    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // The backdrop is drawn first and the tooltip for the hovered item last, so the tooltip
        // sits on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(guiGraphics, pMouseX, pMouseY);
    }
}
