/*
 * Client screen for InfuserMenu. It centres the infuser texture and, while f_97732_ reports
 * crafting, draws a progress strip from that texture over it. m_88315_ draws m_280273_ under the
 * superclass pass and m_280072_ over it. m_280003_ is overridden empty, so the superclass draws
 * nothing there.
 */
package net.dalranix.primalworld.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class InfuserScreen extends AbstractContainerScreen<InfuserMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("primalworld", "textures/gui/infuser.png");

    public InfuserScreen(InfuserMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Set after super.m_7856_() so these values win over the superclass's own.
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

        int x = (f_96543_ - f_97726_) / 2;
        // Only y drops one below the halved spare space; for example 300 and 166 give (300-166)/2
        // - 1 = 66.
        int y = (f_96544_ - f_97727_) / 2 - 1;

        pGuiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        renderProgressArrow(pGuiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics pGuiGraphics, int x, int y) {
        if (f_97732_.isCrafting()) {
            // Unlike the other screens, the strip's source lies at texture position 0,178, and it
            // is drawn at offset 20,18. Its width is getScaledProgress() and its height 25, so it
            // grows rightward as progress rises.
            pGuiGraphics.m_280218_(TEXTURE, x + 20, y + 18, 0, 178, f_97732_.getScaledProgress(), 25);
        }
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }
}
