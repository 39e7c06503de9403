/*
 * Shows a centred 220x180 config panel with two image toggles backed by OdysseyConfig's terror and
 * story flags, plus an Advanced button and a Done button. m_7856_ computes the panel origin and
 * builds the widgets. Each toggle flips its flag in OdysseyConfig, relabels its button and plays a
 * select or deselect sound. Every frame, m_88315_ picks one of four backgrounds from the two
 * flags, darkens the screen and the panel, and draws a gold border. It then draws the superclass
 * content, the scaled title and the row labels. The background and labels re-read the flags on
 * each draw rather than caching them.
 */
package net.valnerel.Odyssey.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.valnerel.Odyssey.config.OdysseyConfig;
import net.valnerel.Odyssey.sound.ModSounds;

/**
 * All drawing helpers position themselves against leftPos and topPos, which stay zero until
 * m_7856_ runs.
 */
public class OdysseyConfigScreen extends Screen {
    // Текстуры кнопок и варианты фонов в зависимости от режимов
    private static final ResourceLocation BUTTON_ON = new ResourceLocation("odyssey_cnm", "textures/gui/button_on.png");
    private static final ResourceLocation BUTTON_OFF = new ResourceLocation("odyssey_cnm", "textures/gui/button_off.png");

    private static final ResourceLocation BACKGROUND_0 = new ResourceLocation("odyssey_cnm", "textures/gui/config_background_0.png");
    private static final ResourceLocation BACKGROUND_1 = new ResourceLocation("odyssey_cnm", "textures/gui/config_background_1.png");
    private static final ResourceLocation BACKGROUND_2 = new ResourceLocation("odyssey_cnm", "textures/gui/config_background_2.png");
    private static final ResourceLocation BACKGROUND_3 = new ResourceLocation("odyssey_cnm", "textures/gui/config_background_3.png");

    /**
     * Stored as given by the constructor and handed back by m_7379_.
     */
    private final Screen lastScreen;

    private int leftPos;
    private int topPos;
    /**
     * Panel size in pixels, shared by the centring in m_7856_, the panel fill in m_88315_ and
     * renderBorder.
     */
    private final int imageWidth = 220;
    private final int imageHeight = 180;

    /**
     * Kept so that updateTerrorButton and updateStoryButton change the text of the same instances
     * whose click handlers call them.
     */
    private ImageButton terrorToggleButton;
    private ImageButton storyToggleButton;

    public OdysseyConfigScreen(Screen lastScreen) {
        super(Component.m_237115_("gui.odyssey_cnm.config.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Centres the panel. With f_96543_ 420 and f_96544_ 280, the origin is (100, 50). Integer
        // division drops the odd pixel, so 421 also gives 100, and a value below 220 gives a
        // negative origin, e.g. 200 gives -10.
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;

        // The texture is chosen from the flag only here, so a click alone does not swap BUTTON_ON
        // and BUTTON_OFF on this instance. The button sits at x+76, level with the terror label
        // drawn at y+10.
        this.terrorToggleButton = this.m_142416_(new ImageButton(
                this.leftPos + 76, this.topPos + 5, 32, 64, 0, 0, 0,
                OdysseyConfig.isTerrorModeEnabled() ? BUTTON_ON : BUTTON_OFF,
                32, 64,
                button -> {
                    // Flips the live config value, then updates the button and plays the sound.
                    // The sound uses newState, so it does not re-read the config.
                    boolean newState = !OdysseyConfig.isTerrorModeEnabled();
                    OdysseyConfig.setTerrorMode(newState);
                    this.updateTerrorButton();
                    this.playToggleSound(newState);
                },
                Component.m_237119_()
        ));

        // Same layout as the terror toggle, 75 pixels lower, matching the story label at y+85
        // against the terror label's y+10.
        this.storyToggleButton = this.m_142416_(new ImageButton(
                this.leftPos + 76, this.topPos + 80, 32, 64, 0, 0, 0,
                OdysseyConfig.isStoryModeEnabled() ? BUTTON_ON : BUTTON_OFF,
                32, 64,
                button -> {
                    boolean newState = !OdysseyConfig.isStoryModeEnabled();
                    OdysseyConfig.setStoryMode(newState);
                    this.updateStoryButton();
                    this.playToggleSound(newState);
                },
                Component.m_237119_()
        ));

        // Кнопка Advanced — слева, широкая
        this.m_142416_(Button.m_253074_(
                        Component.m_237115_("gui.odyssey_cnm.config.advanced"),
                        button -> { /* Заглушка — ничего не делает */ }
                ).m_252987_(this.leftPos + 8, this.topPos + 156, 100, 20)
                .m_253136_());

        // Кнопка Done — снизу справа, широкая
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button ->
                this.m_7379_()).m_252987_(this.leftPos + 113, this.topPos + 156, 100, 20).m_253136_());
    }

    /** Done and Escape go back to the screen this one was opened from. */
    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.lastScreen);
    }

    /**
     * Reads the flag back from OdysseyConfig after setTerrorMode, so the text reflects whatever
     * the config actually holds.
     */
    private void updateTerrorButton() {
        this.terrorToggleButton.m_93666_(
                OdysseyConfig.isTerrorModeEnabled() ?
                        Component.m_237113_("ON") : Component.m_237113_("OFF")
        );

        this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
    }

    /**
     * Mirrors updateTerrorButton for the story flag and the story button.
     */
    private void updateStoryButton() {
        this.storyToggleButton.m_93666_(
                OdysseyConfig.isStoryModeEnabled() ?
                        Component.m_237113_("ON") : Component.m_237113_("OFF")
        );
        this.m_6575_(this.f_96541_, this.f_96543_, this.f_96544_);
    }
    /**
     * Does nothing when f_96541_ or its m_91106_() result is null. In that case a click is silent,
     * but the flag has already changed.
     */
    private void playToggleSound(boolean enabled) {
        if (this.f_96541_ != null && this.f_96541_.m_91106_() != null) {
            // Enabling plays SELECT_MODE and disabling plays DESELECT_MODE; the sound is fetched
            // with get() on every click.
            SoundEvent sound = enabled ?
                    ModSounds.SELECT_MODE.get() :
                    ModSounds.DESELECT_MODE.get();

            this.f_96541_.m_91106_().m_120367_(
                    SimpleSoundInstance.m_119755_(sound, 1.0F, 20.0F)
            );
        }
    }

    /**
     * Maps the two flags to four backgrounds as a two-bit index, with terror as the low bit and
     * story as the high bit. Terror on with story off gives BACKGROUND_1, and both on gives
     * BACKGROUND_3.
     */
    private ResourceLocation getCurrentBackground() {
        boolean terror = OdysseyConfig.isTerrorModeEnabled();
        boolean story = OdysseyConfig.isStoryModeEnabled();

        if (!terror && !story) {
            return BACKGROUND_0;
        } else if (terror && !story) {
            return BACKGROUND_1;
        } else if (!terror && story) {
            return BACKGROUND_2;
        } else { // terror && story
            return BACKGROUND_3;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // m_280273_ runs first, so the custom background and fills below are drawn over whatever
        // it produces.
        this.m_280273_(guiGraphics);

        // === ФОН + ТЁМНЫЙ ЭФФЕКТ ===
        ResourceLocation currentBackground = getCurrentBackground();

        // Resets the shader colour to opaque white before binding the chosen texture, so the
        // background is not tinted by colour state left from earlier drawing.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, currentBackground);

        // Фон на весь экран
        guiGraphics.m_280163_(currentBackground, 0, 0, 0.0F, 0.0F,
                this.f_96543_, this.f_96544_, this.f_96543_, this.f_96544_);

        // Полупрозрачный чёрный фон
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x60000000);

        // A second translucent black fill over only the panel rectangle stacks on the full-screen
        // one, leaving the panel darker than its surroundings.
        guiGraphics.m_280509_(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0x40000000);

        // The border is drawn before super.m_88315_, so anything that call draws lands over the
        // border and the panel fill.
        this.renderBorder(guiGraphics);

        // Called after the border and before the title and labels, which therefore draw on top of
        // its output.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Кастомный крупный заголовок по центру экрана
        this.renderTitle(guiGraphics);

        // Подписи кнопок и статусы
        this.renderLabels(guiGraphics);
        this.renderStates(guiGraphics);
    }

    /**
     * Draws the title 1.5 times larger, centred above the panel: first a translucent shadow offset
     * by one scaled unit, then the gold text on top.
     */
    private void renderTitle(GuiGraphics guiGraphics) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(1.5F, 1.5F, 1.5F);

        // Coordinates are divided by the same 1.5 passed to m_85841_ above so they land at the
        // intended spot. With width 420 this gives 210 / 1.5 = 140, and with topPos 50 it gives 35
        // / 1.5, truncated to 23. The halving is integer division done before the float divide.
        int scaledCenterX = (int)(this.f_96543_ / 2 / 1.5F);
        int scaledY = (int)((this.topPos - 15) / 1.5F); // Чуть выше окна

        // Тень (полупрозрачная чёрная, чуть смещена)
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_,
                scaledCenterX + 1, scaledY + 1, 0x80000000);

        // Золотой текст
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_,
                scaledCenterX, scaledY, 0xFFD700);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Each row label sits 5 pixels in from the panel's left edge and 5 pixels below the top of its
     * toggle: terror at y+10 against y+5, story at y+85 against y+80.
     */
    private void renderLabels(GuiGraphics guiGraphics) {
        guiGraphics.m_280430_(this.f_96547_,
                Component.m_237115_("gui.odyssey_cnm.config.terror"),
                this.leftPos + 5, this.topPos + 10, 14737632);
        guiGraphics.m_280430_(this.f_96547_,
                Component.m_237115_("gui.odyssey_cnm.config.story"),
                this.leftPos + 5, this.topPos + 85, 14737632);
    }

    private void renderStates(GuiGraphics guiGraphics) {
        String terrorText = OdysseyConfig.isTerrorModeEnabled() ? "ON" : "OFF";
        String storyText = OdysseyConfig.isStoryModeEnabled() ? "ON" : "OFF";

        int terrorColor = OdysseyConfig.isTerrorModeEnabled() ? 14737632 : 16766720;
        int storyColor = OdysseyConfig.isStoryModeEnabled() ? 14737632 : 16766720;

        guiGraphics.m_280488_(this.f_96547_, terrorText, this.leftPos + 10000, this.topPos + 10000, 0x80000000);
        guiGraphics.m_280488_(this.f_96547_, terrorText, this.leftPos + 10000, this.topPos + 10000, terrorColor);

        guiGraphics.m_280488_(this.f_96547_, storyText, this.leftPos + 10000, this.topPos + 10000, 0x80000000);
        guiGraphics.m_280488_(this.f_96547_, storyText, this.leftPos + 10000, this.topPos + 10000, storyColor);
    }

    /**
     * Draws four 2-pixel strips inside the panel bounds rather than around them, so the border
     * covers the panel's outer 2 pixels and the strips overlap at the corners. With leftPos 100,
     * the right strip spans x 318 to 320.
     */
    private void renderBorder(GuiGraphics guiGraphics) {
        int borderColor = 0xFFFFD700;
        int borderWidth = 2;

        // Верхняя граница
        guiGraphics.m_280509_(this.leftPos, this.topPos,
                this.leftPos + this.imageWidth, this.topPos + borderWidth, borderColor);

        // Нижняя граница
        guiGraphics.m_280509_(this.leftPos, this.topPos + this.imageHeight - borderWidth,
                this.leftPos + this.imageWidth, this.topPos + this.imageHeight, borderColor);

        // Левая граница
        guiGraphics.m_280509_(this.leftPos, this.topPos,
                this.leftPos + borderWidth, this.topPos + this.imageHeight, borderColor);

        // Правая граница
        guiGraphics.m_280509_(this.leftPos + this.imageWidth - borderWidth, this.topPos,
                this.leftPos + this.imageWidth, this.topPos + this.imageHeight, borderColor);
    }

    /**
     * Returns false regardless of either flag or the panel state.
     */
    public boolean m_7043_() {
        return false;
    }
}
