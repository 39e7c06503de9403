package net.valnerel.Odyssey;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInGame;
import net.minecraftforge.fml.loading.StandInLauncher;

/**
 * The tests' start: the mod loads once through the stand-in host's launcher, as README's start
 * command loads it, and each test plays in a new single-player game.
 */
public final class Launch {
    private Launch() {
    }

    public static StandInLauncher mod() {
        return StandInLauncher.load(Path.of("target", "test-run"));
    }

    public static StandInGame game() {
        return mod().startGame();
    }

    /** The client's copy of the server's entity, found by its id in the client's level. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T seen(StandInGame game, T entity) {
        return (T) game.client.f_91073_.m_6815_(entity.m_19879_());
    }

    /** The player right-clicks in the air with the main hand's stack. */
    public static InteractionResult use(ServerPlayer player) {
        return player.gameMode.useItem(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND);
    }

    /** The player right-clicks the top of the block with the main hand's stack. */
    public static InteractionResult useOn(ServerPlayer player, BlockPos pos) {
        return useOn(player, pos, Direction.UP);
    }

    /** The player right-clicks the given face of the block with the main hand's stack. */
    public static InteractionResult useOn(ServerPlayer player, BlockPos pos, Direction face) {
        return player.gameMode.useItemOn(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
    }

    /** The stacks of the item entities lying in the level. */
    public static List<ItemStack> drops(Level level) {
        return level.entities().stream().filter(e -> e instanceof ItemEntity && !e.m_213877_())
                .map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    /** Clicks the screen's widget whose label is the translation key (or text). */
    public static void click(Screen screen, String label) {
        AbstractWidget widget = screen.children().stream().filter(w -> w.m_6035_().getString().equals(label))
                .findFirst().orElseThrow(() -> new AssertionError("no widget " + label));
        screen.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0);
    }
}
