// Stand-in, not Bukkit: a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
}
