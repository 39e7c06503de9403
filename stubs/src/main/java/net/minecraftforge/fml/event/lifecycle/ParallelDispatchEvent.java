package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for the host's ParallelDispatchEvent: a setup event whose listeners may queue work for
 * the main thread; the loader runs the queued work, in order, after the event has been posted.
 */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    private final List<CompletableFuture<Void>> results = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> result = new CompletableFuture<>();
        work.add(runnable);
        results.add(result);
        return result;
    }

    /**
     * Runs the queued work in order. A failing task completes its future exceptionally and the
     * first failure is thrown once all tasks have run.
     */
    public void runEnqueuedWork() {
        RuntimeException first = null;
        for (int i = 0; i < work.size(); i++) {
            try {
                work.get(i).run();
                results.get(i).complete(null);
            } catch (RuntimeException e) {
                results.get(i).completeExceptionally(e);
                if (first == null) {
                    first = e;
                }
            }
        }
        work.clear();
        results.clear();
        if (first != null) {
            throw first;
        }
    }
}
