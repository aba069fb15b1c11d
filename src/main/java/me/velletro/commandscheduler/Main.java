/*
 * Boots the plugin: it copies a default config.yml if none exists, picks interval mode or
 * wall-clock mode from that config, makes sure the matching schedulers file exists, registers the
 * commandscheduler executor and tab completer, and starts every configured scheduler. The static
 * main and instance fields are read by the other classes, so they are set before anything else
 * runs.
 */
package me.velletro.commandscheduler;

import java.io.File;

import me.velletro.commandscheduler.cmd.CommandSchedulerCMD;
import me.velletro.commandscheduler.cmd.TabCompleter;
import me.velletro.commandscheduler.utils.ConfigUtils;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Plugin main;
    public static Main instance;
    public String schedulersFileToUse = "schedulers.yml";
    SchedulersConfig schedulersConfig;
    Scheduler scheduler;
    ConfigUtils configUtils;

    public void onEnable() {
        initPlugin();
        getLogger().info("CommandScheduler has been enabled.");
    }

    public void onDisable() {
        getLogger().info("CommandScheduler has been disabled.");
    }

    private void initPlugin() {
        main = this;
        instance = this;
        initConfig();
        configUtils = new ConfigUtils();
        // Must run before SchedulersConfig is first touched on the next line, because that class
        // fixes its file path from this field when it loads.
        setSchedulersFileToUse();
        schedulersConfig = new SchedulersConfig();
        scheduler = new Scheduler();
        schedulersConfig.createSchedulersFile();
        getCommand("commandscheduler").setExecutor(new CommandSchedulerCMD());
        getCommand("commandscheduler").setTabCompleter(new TabCompleter());
        scheduler.schedulerTasks();
    }

    private void setSchedulersFileToUse() {
        if (configUtils.useTimeSchedulers()) {
            schedulersFileToUse = "time_schedulers.yml";
        }
    }

    private void initConfig() {
        File configFile = new File(getDataFolder() + "/config.yml");

        if (!configFile.exists()) {
            saveDefaultConfig();
        }
    }
}
