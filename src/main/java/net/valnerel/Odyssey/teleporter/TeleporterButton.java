/*
 * Draws a custom-styled button: a translucent grey fill, a one-pixel green border and a centred
 * label, with all three colours switching whenever m_198029_ returns true. Only drawing is
 * replaced; pressing still goes through the Button superclass and the OnPress given to the
 * constructor.
 */
package net.valnerel.Odyssey.teleporter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TeleporterButton extends Button {
    public TeleporterButton(int x, int y, int width, int height, Component message, Button.OnPress onPress) {
        super(x, y, width, height, message, onPress, f_252438_);
    }

    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        
        // Colours are ARGB; the 0xBF alpha makes the fill and border about 75% opaque (191 of
        // 255), while the text alpha 0xFF is fully opaque.
        int bgColor = m_198029_() ? 0xBF5A5A5A : 0xBF3A3A3A;
        int borderColor = m_198029_() ? 0xBF8FBC8F : 0xBF556B2F;
        int textColor = m_198029_() ? 0xFFFFFFFF : 0xFFAAAAAA;
        
        guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, bgColor);

        // Four one-pixel strips drawn over the fill's edges form the border: top, bottom, left,
        // then right. Each strip spans the full width or height, so the corners are painted twice.
        guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + 1, borderColor);
        guiGraphics.m_280509_(m_252754_(), m_252907_() + f_93619_ - 1, m_252754_() + f_93618_, m_252907_() + f_93619_, borderColor);
        guiGraphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + 1, m_252907_() + f_93619_, borderColor);
        guiGraphics.m_280509_(m_252754_() + f_93618_ - 1, m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, borderColor);
        
        // The label's x is the button's centre minus half the width m_92852_ reports; for example
        // x=10, width 100 and a label measuring 40 give 10+50-20=40. The y offset assumes text 8
        // pixels tall, so a height of 20 gives 10+(20-8)/2 = y+6.
        guiGraphics.m_280430_(
            minecraft.f_91062_,
            m_6035_(),
            m_252754_() + f_93618_ / 2 - minecraft.f_91062_.m_92852_(m_6035_()) / 2,
            m_252907_() + (f_93619_ - 8) / 2,
            textColor
        );
    }
}
