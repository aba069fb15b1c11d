/*
 * Suggests subcommand names for the first argument of /commandscheduler, to senders with the same
 * permission the command checks, and returns an empty list in every other case.
 */
package me.velletro.commandscheduler.cmd;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class TabCompleter implements org.bukkit.command.TabCompleter {
    
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String args[]) {
        List<String> list = new ArrayList<>();
        if (cmd.getLabel().equalsIgnoreCase("commandscheduler")) {
            if (sender.hasPermission("commandscheduler.use")) {
                if (args.length == 1) {
                    for (CommandSchedulerCMD.SubCommand subCommand : CommandSchedulerCMD.SubCommand.values()) {
                        // The prefix match ignores case because the typed text is uppercased: "re"
                        // and "RE" both match RELOAD, and an empty argument matches every
                        // subcommand. Suggestions come back lowercase.
                        if (subCommand.name().startsWith(args[0].toUpperCase())) {
                            list.add(subCommand.name().toLowerCase());
                        }
                    } 
                    return list;
                }
            }
        }
        return list;
    }
}
