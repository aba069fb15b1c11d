// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static final Map<String, Command> commands = new HashMap<>();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(ChatColor.stripColor(message));
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        Command command = getPluginCommand(parts[0]);
        // Commands that no loaded plug-in registered are only printed with a Dispatched: prefix,
        // unlike Bukkit, which runs server commands such as say.
        if (command == null) {
            System.out.println("Dispatched: " + commandLine);
            return false;
        }
        return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }
}
