// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.ConfigurationSection;

public interface Plugin {
    File getDataFolder();

    void saveResource(String resourcePath, boolean replace);

    ConfigurationSection getConfig();

    void reloadConfig();
}
