/*
 * On the client, before each player is drawn, checks two held item stacks for a FlintlockItem and,
 * for each match, sets field f_104203_ on one of two parts of the renderer's humanoid model,
 * f_102811_ or f_102812_, to -85 degrees in radians; the subscriber annotation registers it on the
 * Forge bus for odyssey_cnm.
 */
package net.valnerel.Odyssey.client.handler;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.item.custom.FlintlockItem;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(
        modid = "odyssey_cnm",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT)
public class FlintlockArmPoseHandler {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntity();

        // check if either hand holds a flintlock
        boolean rightHandFlintlock = player.m_21205_().m_41720_() instanceof FlintlockItem;
        boolean leftHandFlintlock  = player.m_21206_().m_41720_() instanceof FlintlockItem;
        if (!rightHandFlintlock && !leftHandFlintlock) return;

        HumanoidModel<?> model = event.getRenderer().m_7200_();

        if (rightHandFlintlock) {
            // -85 degrees converts to about -1.4835 radians, then is cast to float.
            model.f_102811_.f_104203_ = (float) Math.toRadians(-85);
        }
        if (leftHandFlintlock) {
            model.f_102812_.f_104203_ = (float) Math.toRadians(-85);
        }
    }
}
