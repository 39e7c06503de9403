package net.minecraft.server;

/**
 * Stand-in for the host's TickTask: work for the server, stamped with a tick. The server runs it
 * as soon as it has time, so the stamp delays nothing and is not kept.
 */
public class TickTask implements Runnable {
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
