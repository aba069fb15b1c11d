// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String label;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public Command(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    /**
     * Calls the executor with no permission check and no usage message on false, unlike Bukkit's
     * PluginCommand.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return tabCompleter.onTabComplete(sender, this, label, args);
    }
}
