// Stand-in, not CraftBukkit: runs tasks on the stand-in's main thread, counted in ticks (a period of 0 runs
// every tick), and asynchronous tasks on their own threads.
package org.bukkit.craftbukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * The plugin argument is ignored, so tasks aren't tied to a plug-in and aren't cancelled when it
 * is disabled, as they are in CraftBukkit.
 */
public class CraftScheduler implements BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId;
    private long currentTick;

    private final class Task implements BukkitTask {
        final int id;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Runnable runnable, long delay, long period) {
            this.id = id;
            this.runnable = runnable;
            this.nextRun = currentTick + Math.max(1, delay);
            this.period = period;
        }

        @Override
        public int getTaskId() {
            return id;
        }
    }

    private synchronized Task add(Runnable runnable, long delay, long period) {
        Task task = new Task(++lastId, runnable, delay, period);
        tasks.put(task.id, task);
        return task;
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // A negative period makes the task repeat every tick here, where CraftBukkit runs such a
        // task once.
        return add(task, delay, Math.max(1, period)).id;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(task, delay, -1).id;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return add(task, 0, -1);
    }

    @Override
    public synchronized BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        // The async task isn't kept in tasks, so cancelTask can't stop it.
        Task async = new Task(++lastId, task, 0, -1);
        Thread thread = new Thread(task, "Craft Scheduler Thread - " + async.id);
        thread.setDaemon(true);
        thread.start();
        return async;
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Runs, on the main thread, the tasks due at this tick; a task that throws is reported and kept. */
    public void heartbeat(long tick) {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            currentTick = tick;
            for (Task task : tasks.values()) {
                if (task.nextRun <= tick) {
                    due.add(task);
                }
            }
        }
        for (Task task : due) {
            synchronized (this) {
                if (!tasks.containsKey(task.id)) {
                    continue;
                }
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                Bukkit.getServer().report("Task #" + task.id + " generated an exception", e);
            }
            synchronized (this) {
                if (task.period > 0) {
                    task.nextRun = tick + task.period;
                } else {
                    tasks.remove(task.id);
                }
            }
        }
    }
}
