package net.valnerel.Odyssey;

import java.nio.file.Path;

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
}
