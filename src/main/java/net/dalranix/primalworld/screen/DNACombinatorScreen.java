/*
 * Client screen for DNACombinatorMenu. It centres the combinator texture, then overlays a progress
 * strip taken from the same texture while f_97732_ reports crafting. m_88315_ is the per-frame
 * entry: it runs m_280273_, then the superclass pass, then m_280072_, so their output sits below
 * and above the screen respectively.
 */
package net.dalranix.primalworld.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class DNACombinatorScreen extends AbstractContainerScreen<DNACombinatorMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("primalworld", "textures/gui/combinator.png");

    public DNACombinatorScreen(DNACombinatorMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Assigned after super.m_7856_() so these values replace whatever the superclass setup
        // set.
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

        // Halves the spare space and then shifts by one; for example 400 and 176 give (400-176)/2
        // = 112, and the -1 makes it 111.
        int x = (f_96543_ - f_97726_) / 2 - 1;
        int y = (f_96544_ - f_97727_) / 2 - 1;

        pGuiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        renderProgressArrow(pGuiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics pGuiGraphics, int x, int y) {
        if (f_97732_.isCrafting()) {
            // Copies the strip from texture position 177,1 to offset 63,35 from the background
            // corner. It is 52 wide and getScaledProgress() high, so it grows downward as progress
            // rises and draws nothing at 0.
            pGuiGraphics.m_280218_(TEXTURE, x + 63, y + 35, 177, 1, 52, f_97732_.getScaledProgress());
        }
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }
}
