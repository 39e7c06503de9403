/*
 * Draws a button as a translucent filled rectangle with a one-pixel border inside its bounds and a
 * centered label. Fill, border and label colors each switch on whether m_198029_ returns true.
 */
package net.valnerel.Odyssey.teleporter.plus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TeleporterPlusButton extends Button {
    public TeleporterPlusButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, f_252438_);
    }
    
    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        
        // Fondo del botón con transparencia
        int backgroundColor = this.m_198029_() ? 0xBF5A5A5A : 0xBF3A3A3A;
        // Colors are ARGB, and the alpha byte 0xBF keeps the fill and border partly see-through
        // while the label stays opaque.
        int borderColor = this.m_198029_() ? 0xBFC7702C : 0xBFD98B4E;
        // The label is later centered: x is left plus width/2 minus half the text width, y is top
        // plus (height - 8)/2, so a 22-high button draws text 7 pixels down.
        int textColor = this.m_198029_() ? 0xFFFFFFFF : 0xFFAAAAAA;
        
        // Dibujar fondo
        guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, backgroundColor);
        
        // Dibujar borde
        guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + 1, borderColor);
        // The bottom edge, like the other three, lies on the last pixel row inside the bounds,
        // drawn over the fill.
        guiGraphics.m_280509_(this.m_252754_(), this.m_252907_() + this.f_93619_ - 1, this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, borderColor);
        guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + 1, this.m_252907_() + this.f_93619_, borderColor);
        // With x=10 and width 113, the right edge fills columns 122 to 123, its last column inside
        // the button.
        guiGraphics.m_280509_(this.m_252754_() + this.f_93618_ - 1, this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, borderColor);
        
        // Dibujar texto centrado
        guiGraphics.m_280430_(mc.f_91062_, this.m_6035_(), 
                           this.m_252754_() + this.f_93618_ / 2 - mc.f_91062_.m_92852_(this.m_6035_()) / 2, 
                           this.m_252907_() + (this.f_93619_ - 8) / 2, 
                           textColor);
    }
}
