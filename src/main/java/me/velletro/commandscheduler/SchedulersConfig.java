/*
 * Reads scheduler entries from the YAML file Main selected, under its top-level schedulers
 * section. Each getter reloads the whole file from disk, so edits made while the server runs are
 * picked up at the next call, and the reload subcommand needs no extra step to see them.
 * createSchedulersFile must run before any getter so that the bundled default file is in place.
 */
package me.velletro.commandscheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class SchedulersConfig {
    public static SchedulersConfig instance;
    /**
     * Resolved once, when the class first loads, from whatever schedulersFileToUse holds at that
     * moment; later changes to that field do not move it.
     */
    private static final File schedulerFile = new File(Main.main.getDataFolder(), Main.instance.schedulersFileToUse);

    public SchedulersConfig() {
        instance = this;
    }

    public void createSchedulersFile() {
        if (!schedulerFile.exists()) {
            schedulerFile.getParentFile().mkdirs();
            // The false flag leaves an existing file untouched, and the resource name has to match
            // a file bundled in the plugin jar.
            Main.main.saveResource(Main.instance.schedulersFileToUse, false);
        }
    }

    private YamlConfiguration getSchedulerData() {
        return YamlConfiguration.loadConfiguration(schedulerFile);
    }

    public List<String> getSchedulers() {
        List<String> schedulerList = new ArrayList<>();
        ConfigurationSection schedulers = getSchedulerData().getConfigurationSection("schedulers");

        // Only direct children are listed, so each key names one scheduler.
        for (String section : schedulers.getKeys(false)) {
            schedulerList.add(section);
        }

        return schedulerList;
    }

    public long getDelay(String scheduler) {
        return getSchedulerData().getConfigurationSection("schedulers").getConfigurationSection(scheduler).getInt(
                "delay");
    }

    public long getInterval(String scheduler) {
        return getSchedulerData().getConfigurationSection("schedulers").getConfigurationSection(scheduler).getInt(
                "interval");
    }

    public String getDay(String scheduler) {
        return getSchedulerData().getConfigurationSection("schedulers").getConfigurationSection(scheduler).getString(
                "day").replaceAll(" ", "");
    }

    /**
     * Spaces are stripped, so "12 : 30 : 00" becomes "12:30:00" and "* " becomes "*", which the
     * time matcher needs for its exact string comparisons.
     */
    public String getTime(String scheduler) {
        return getSchedulerData().getConfigurationSection("schedulers").getConfigurationSection(scheduler).getString(
                "time").replaceAll(" ", "");
    }

    public boolean randomizeCommands(String scheduler) {
        return getSchedulerData().getConfigurationSection("schedulers").getConfigurationSection(scheduler)
                .getBoolean("randomizeCommands");
    }

    public List<String> getCommands(String scheduler) {
        return getSchedulerData().getConfigurationSection("schedulers").getConfigurationSection(scheduler)
                .getStringList("commands");
    }
}
