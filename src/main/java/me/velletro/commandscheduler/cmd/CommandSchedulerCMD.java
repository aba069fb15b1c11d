/*
 * Handles /commandscheduler for senders holding commandscheduler.use. The only subcommand, reload,
 * cancels every task this plugin scheduled, rereads config.yml, and schedules all entries again
 * from the schedulers file.
 */
package me.velletro.commandscheduler.cmd;

import me.velletro.commandscheduler.Main;
import me.velletro.commandscheduler.Scheduler;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandSchedulerCMD implements CommandExecutor {
    
    public enum SubCommand {
        RELOAD
    }

    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("commandscheduler.use")) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
            // Returning true in every branch stops Bukkit from printing the usage text from the
            // plugin description.
            return true;
        }
        
        // A single argument other than reload gets no reply at all; only a wrong argument count
        // shows the usage line.
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase(SubCommand.RELOAD.name())) {
                reloadConfig();
                sender.sendMessage(ChatColor.GREEN + "CommandScheduler has been reloaded.");
            }
        } else {
            sender.sendMessage(ChatColor.RED + "Correct usage: " + "/commandscheduler <command>");
        }
        
        return true;
    }

    private void reloadConfig() {
        // Cancelling first keeps the old tasks from running alongside the ones scheduled again
        // below, which would fire every command twice.
        Bukkit.getScheduler().cancelTasks(Main.main);
        // The schedulers file, and with it the mode, stays the one chosen at enable.
        Main.main.reloadConfig();
        Scheduler.instance.schedulerTasks();
    }
}
