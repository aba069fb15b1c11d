/*
 * Reads the useTimeSchedulers flag from config.yml; a missing key reads as false, which keeps
 * interval mode.
 */
package me.velletro.commandscheduler.utils;

import me.velletro.commandscheduler.Main;

public class ConfigUtils {
    
    public boolean useTimeSchedulers() {
        return Main.main.getConfig().getBoolean("useTimeSchedulers");
    }
}
