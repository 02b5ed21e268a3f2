/*
 * Holds delayed Runnables in a static priority queue ordered by due tick and then by insertion
 * sequence. later enqueues relative to the last tick seen, tick runs every task that is due, and
 * clear empties the queue.
 */
package com.quaronix;

import java.util.Comparator;
import java.util.PriorityQueue;

import net.minecraft.server.MinecraftServer;

/** Tiny server-tick task queue for delayed tasks. */
public final class Scheduler {
    private record Task(long tick, long seq, Runnable run) {}

    private static final PriorityQueue<Task> QUEUE = new PriorityQueue<>(
        Comparator.comparingLong(Task::tick).thenComparingLong(Task::seq));
    private static long now = 0;
    private static long seq = 0;

    private Scheduler() {}

    public static void tick(MinecraftServer server) {
        now = server.method_3780();
        // Tasks due on the same tick run in the order they were added because of seq. A task that
        // throws is logged, and the remaining due tasks still run.
        while (!QUEUE.isEmpty() && QUEUE.peek().tick() <= now) {
            Task t = QUEUE.poll();
            try { t.run().run(); } catch (Throwable e) {
                LacunaMod.LOGGER.error("Scheduled task failed", e);
            }
        }
    }

    public static void later(int ticks, Runnable r) {
        // Delays count from now, the tick of the last Scheduler.tick call, and a negative delay
        // becomes 0.
        QUEUE.add(new Task(now + Math.max(0, ticks), seq++, r));
    }

    public static void clear() { QUEUE.clear(); }
}
