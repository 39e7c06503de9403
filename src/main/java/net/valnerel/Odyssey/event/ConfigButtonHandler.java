/*
 * Adds an image button to the title screen each time that screen finishes initialising, placed
 * using the screen's current size. Pressing the button opens a new OdysseyConfigScreen, which is
 * given the title screen instance. It listens on the FORGE bus because screen events are game
 * events rather than mod lifecycle events.
 */
package net.valnerel.Odyssey.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.client.screen.OdysseyConfigScreen;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ConfigButtonHandler {
    /**
     * One image holding two stacked 20x20 states, which is why a 20 by 40 texture size is passed
     * below; with the y offset of 20, the hovered state is read from the lower half.
     */
    private static final net.minecraft.resources.ResourceLocation BUTTON_TEXTURE = 
        new net.minecraft.resources.ResourceLocation("odyssey_cnm", "textures/gui/odyssey_config_button.png");

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Init.Post is posted after the init of every screen, so this check keeps the button off
        // all screens except the title screen.
        if (event.getScreen() instanceof TitleScreen) {
            TitleScreen titleScreen = (TitleScreen) event.getScreen();
            
            // Add a button to the title screen
            int width = titleScreen.f_96543_;
            int height = titleScreen.f_96544_;
            
            // Position button to the right of the main buttons
            int buttonX = width / 2 + 104;
            // Integer division is used. For a 427 by 240 screen the button lands at x = 213 + 104
            // = 317 and y = 60 + 48 + 48 = 156.
            int buttonY = height / 4 + 48 + 48;
            
            ImageButton configButton = new ImageButton(buttonX, buttonY, 20, 20, 
                0, 0, 20, BUTTON_TEXTURE, 20, 40, button -> {
                    Minecraft.m_91087_().m_91152_(new OdysseyConfigScreen(titleScreen));
                }, 
                Component.m_237115_("gui.odyssey_cnm.config.button.tooltip"));
            
            // addListener puts the button into the screen's widget lists, so it is drawn and
            // receives clicks just like the screen's own buttons.
            event.addListener(configButton);
        }
    }
}
