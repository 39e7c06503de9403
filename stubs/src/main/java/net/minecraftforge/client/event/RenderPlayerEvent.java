package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for the host's RenderPlayerEvent: posted around drawing a player. */
public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final PlayerRenderer renderer;

    protected RenderPlayerEvent(Player player, PlayerRenderer renderer) {
        this.player = player;
        this.renderer = renderer;
    }

    public Player getEntity() {
        return player;
    }

    public PlayerRenderer getRenderer() {
        return renderer;
    }

    /** Stand-in for the host's RenderPlayerEvent.Pre: cancelling it skips drawing the player. */
    @Cancelable
    public static class Pre extends RenderPlayerEvent {

        public Pre(Player player, PlayerRenderer renderer) {
            super(player, renderer);
        }
    }
}
