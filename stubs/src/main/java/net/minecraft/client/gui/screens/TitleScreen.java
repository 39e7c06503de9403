package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** Stand-in for the host's TitleScreen: the main menu; it holds no widgets of its own. */
public class TitleScreen extends Screen {

    public TitleScreen() {
        super(Component.m_237115_("narrator.screen.title"));
    }
}
