package net.minecraft.server;

/** Stand-in for the host's TickTask: work for the server, stamped with the tick it is due at. */
public class TickTask implements Runnable {
    private final int tick;
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.tick = tick;
        this.runnable = runnable;
    }

    /** The server tick this task is due at. */
    public int getTick() {
        return tick;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
