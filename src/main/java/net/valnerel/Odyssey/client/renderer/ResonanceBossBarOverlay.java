package net.valnerel.Odyssey.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Replaces the vanilla boss bar only for bosses whose name contains BOSS_NAME. All other bars are
 * left to vanilla.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(
        modid    = "odyssey_cnm",
        bus      = Mod.EventBusSubscriber.Bus.FORGE,
        value    = Dist.CLIENT)
public class ResonanceBossBarOverlay {

    private static final ResourceLocation BAR_BG =
            new ResourceLocation("odyssey_cnm","textures/gui/boss_bar_rc_background.png");
    private static final ResourceLocation BAR_FG =
            new ResourceLocation("odyssey_cnm", "textures/gui/boss_bar_rc_progress.png");
    private static final String BOSS_NAME = "Resonance Creeper";

    @SubscribeEvent
    public static void onBossBarRender(CustomizeGuiOverlayEvent.BossEventProgress event) {
        // 1) Only replace the bar of this boss
        if (!event.getBossEvent().m_18861_().getString().contains(BOSS_NAME)) return;
        // Once cancelled, vanilla draws nothing for this bar, so the background, fill and name
        // below must all be drawn here.
        event.setCanceled(true);

        // 2) Pull out what we need
        Minecraft mc = Minecraft.m_91087_();

        GuiGraphics graphics = event.getGuiGraphics();
        int x      = event.getX();
        int y      = event.getY();
        // Progress is a fraction of the full bar, so 0.5 gives a fill of 91 of 182 pixels.
        float prog = event.getBossEvent().m_142717_();

        // 3) Draw the 182×5 background
        graphics.m_280163_(
                BAR_BG,
                x, y,
                /* u */ 0.0F, /* v */ 0.0F,
                /* width */ 182, /* height */ 5,
                /* tex W */ 182, /* tex H */ 5
        );

        // 4) Draw the progress fill on top
        int fillWidth = (int)(182 * prog);
        // The fill is skipped when it truncates to zero, which is any progress below 1/182.
        if (fillWidth > 0) {
            graphics.m_280163_(
                    BAR_FG,
                    x, y,
                    /* u */ 0.0F, /* v */ 0.0F,
                    /* width */ fillWidth, /* height */ 5,
                    /* tex W */ 182, /* tex H */ 5
            );
        }

        // 5) Draw the boss’s name just above the bar, centered on the screen
        int screenWidth = mc.m_91268_().m_85445_();
        // The name is centered on the screen width, not on x, and drawn 9 pixels above y in white.
        graphics.m_280653_(
                mc.f_91062_,
                event.getBossEvent().m_18861_(),
                screenWidth / 2,
                y - 9,        // a few px above
                0xFFFFFF
        );

        // 6) Keep the vanilla spacing for the next boss bar
        int inc = event.getIncrement();
        event.setIncrement(inc);
    }
}
