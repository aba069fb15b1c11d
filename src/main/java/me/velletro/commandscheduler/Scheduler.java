/*
 * Turns each configured scheduler into a repeating Bukkit task that runs console commands.
 * schedulerTasks reads each entry through SchedulersConfig.instance and, depending on which
 * schedulers file Main chose, calls one of two scheduleTask overloads. One repeats on a fixed tick
 * delay and interval. The other polls the clock each tick and fires when the weekday and time
 * match. Both dispatch commands the same way: either every command in order, or one picked at
 * random.
 */
package me.velletro.commandscheduler;

import java.util.List;
import java.util.Random;

import me.velletro.commandscheduler.utils.TimeUtils;

import org.bukkit.Bukkit;

public class Scheduler {
    public static Scheduler instance;

    public Scheduler() {
        instance = this;
    }

    public void schedulerTasks() {
        if (Main.instance.schedulersFileToUse.equals("schedulers.yml")) {
            for (String scheduler : SchedulersConfig.instance.getSchedulers()) {
                // Config values are in seconds and Bukkit counts ticks at 20 per second, so a
                // delay of 5 becomes 100 ticks and an interval of 60 becomes 1200.
                this.scheduleTask(scheduler, SchedulersConfig.instance.getDelay(scheduler) * 20,
                        SchedulersConfig.instance.getInterval(scheduler) * 20,
                        SchedulersConfig.instance.getCommands(scheduler),
                        SchedulersConfig.instance.randomizeCommands(scheduler));
            }
        } else {
            // Any file other than schedulers.yml means the time-based mode, where day and time
            // strings take the place of delay and interval.
            for (String scheduler : SchedulersConfig.instance.getSchedulers()) {
                this.scheduleTask(scheduler, SchedulersConfig.instance.getDay(scheduler),
                        SchedulersConfig.instance.getTime(scheduler),
                        SchedulersConfig.instance.getCommands(scheduler),
                        SchedulersConfig.instance.randomizeCommands(scheduler));
            }
        }

    }

    private void scheduleTask(String scheduler, long delay, long interval, List<String> commands,
            boolean randomizeCommands) {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.main, new Runnable() {
            @Override
            public void run() {
                for (String command : commands) {
                    // With randomizing on, the loop only serves as a guard: the first pass
                    // dispatches one random entry and the break ends the loop, so each run fires
                    // one command.
                    if (!randomizeCommands) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                    } else {
                        if (!commands.isEmpty()) {
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
                                    commands.get(new Random().nextInt(commands.size())));
                        }

                        break;
                    }
                }
            }
        }, delay, interval);
    }

    /**
     * This version polls every tick and fires once in each wall-clock second in which both the
     * weekday and the time match.
     */
    private void scheduleTask(String scheduler, String day, String time, List<String> commands,
            boolean randomizeCommands) {
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.main, new Runnable() {
            // Each task keeps its own copy, and it stays null until the first firing, so the first
            // matching second always fires.
            private String lastTime;

            @Override
            public void run() {
                String dayNow = TimeUtils.instance.transformNumericDayToDay(TimeUtils.instance.getDayOfWeek());
                String timeNow = TimeUtils.instance.getTime();

                // The configured day is uppercased, so "monday" matches MONDAY, and a day of "*"
                // matches every weekday.
                if (dayNow.equals(day.toUpperCase()) || day.equals("*")) {
                    if (!timeNow.equals(lastTime) && TimeUtils.instance.shouldExecuteAtTime(time, timeNow)) {
                        lastTime = timeNow;
                        for (String command : commands) {
                            if (!randomizeCommands) {
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                            } else {
                                if (!commands.isEmpty()) {
                                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
                                            commands.get(new Random().nextInt(commands.size())));
                                }

                                break;
                            }
                        }
                    }
                }
            }
        }, 1, 1);
    }
}
