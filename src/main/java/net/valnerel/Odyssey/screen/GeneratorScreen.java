package net.valnerel.Odyssey.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen of the generator: the 176x166 furnace-style image with the fuel slot, an energy bar on
 * the right that fills from the bottom, and a flame over the fuel slot that shrinks as the burn
 * runs out. Both are read from the menu's synced data on every frame.
 */
@OnlyIn(Dist.CLIENT)
public class GeneratorScreen extends AbstractContainerScreen<GeneratorMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("odyssey_cnm:textures/gui/generator_gui.png");

    // Energy bar: drawn at (ENERGY_X, ENERGY_Y) inside the image, copied from (176, 14) of the
    // texture, where the full bar is stored.
    private static final int ENERGY_X = 152;
    private static final int ENERGY_Y = 13;
    private static final int ENERGY_WIDTH = 16;
    private static final int ENERGY_HEIGHT = 58;
    private static final int ENERGY_U = 176;
    private static final int ENERGY_V = 14;

    // Burn indicator: the flame sits just above the fuel slot (80, 35) and is copied from (176, 0)
    // of the texture.
    private static final int FLAME_X = 81;
    private static final int FLAME_Y = 18;
    private static final int FLAME_SIZE = 14;
    private static final int FLAME_U = 176;
    private static final int FLAME_V = 0;

    /**
     * The menu this screen shows, kept for reading the energy and burn values.
     */
    private final GeneratorMenu generatorMenu;

    public GeneratorScreen(GeneratorMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.generatorMenu = menu;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        renderEnergyBar(guiGraphics, x, y);
        renderBurnIndicator(guiGraphics, x, y);
    }

    /**
     * The filled part grows upward from the bottom of the bar. An empty or unknown store draws
     * nothing; a full one draws all 58 pixels.
     */
    private void renderEnergyBar(GuiGraphics guiGraphics, int x, int y) {
        int filled = this.generatorMenu.getScaledEnergy(ENERGY_HEIGHT);
        if (filled > 0) {
            int top = ENERGY_HEIGHT - filled;
            guiGraphics.m_280218_(TEXTURE, x + ENERGY_X, y + ENERGY_Y + top,
                    ENERGY_U, ENERGY_V + top, ENERGY_WIDTH, filled);
        }
    }

    /**
     * Shown only while fuel is burning. The flame's height is the share of burn time left, so a
     * fresh shard shows the whole flame and it sinks toward the slot as the burn ends.
     */
    private void renderBurnIndicator(GuiGraphics guiGraphics, int x, int y) {
        if (this.generatorMenu.isBurning()) {
            int flame = this.generatorMenu.getScaledBurn(FLAME_SIZE);
            int top = FLAME_SIZE - flame;
            guiGraphics.m_280218_(TEXTURE, x + FLAME_X, y + FLAME_Y + top,
                    FLAME_U, FLAME_V + top, FLAME_SIZE, flame);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Render tooltip last so it's on top
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
