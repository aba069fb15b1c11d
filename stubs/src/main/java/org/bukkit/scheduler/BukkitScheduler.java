// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    private static class Task {
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long dueTick;

        Task(Plugin plugin, Runnable runnable, long dueTick, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.dueTick = dueTick;
            this.period = period;
        }
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(plugin, task, currentTick + Math.max(1, delay), Math.max(1, period)));
        // The id is the list size, so ids can repeat after cancelTasks, unlike Bukkit's unique
        // task ids.
        return tasks.size();
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.dueTick <= currentTick) {
                task.dueTick += task.period;
                task.runnable.run();
            }
        }
    }
}
