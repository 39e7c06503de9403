package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for the host's Button: a widget that runs its OnPress when clicked or pressed. It
 * renders as a fill with its centred message.
 */
public class Button extends AbstractWidget {
    public static final CreateNarration f_252438_ = message -> message;

    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress,
                     CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /** Presses the button: its OnPress runs. */
    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        onPress();
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_,
                m_198029_() ? 0xFFA0A0A0 : 0xFF606060);
        Minecraft minecraft = Minecraft.m_91087_();
        guiGraphics.m_280653_(minecraft.f_91062_, m_6035_(), m_252754_() + f_93618_ / 2,
                m_252907_() + (f_93619_ - 8) / 2, 0xFFFFFF);
    }

    /** Stand-in for the host's Button.OnPress. */
    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    /** Stand-in for the host's Button.CreateNarration: the narration text of a button. */
    @FunctionalInterface
    public interface CreateNarration {
        Component createNarrationMessage(Component message);
    }

    /** Stand-in for the host's Button.Builder. */
    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(x, y, width, height, message, onPress, f_252438_);
        }
    }
}
