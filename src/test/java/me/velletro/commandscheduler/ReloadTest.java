/*
 * Checks that reload is refused without permission, that the bare command prints its usage, and
 * that a permitted reload swaps the running schedule for the edited file.
 */
package me.velletro.commandscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class ReloadTest extends PluginTest {
    @Test
    void reloadReplacesTheSchedulesOnlyWithPermission() throws Exception {
        write("schedulers.yml", "schedulers:\n  old: {delay: 1, interval: 1, commands: [old]}\n");
        enable();
        write("schedulers.yml", "schedulers:\n  edited: {delay: 1, interval: 1, commands: [edited]}\n");
        // DENIED prints messages without stripping them, so the colour code stays in the expected
        // text.
        assertEquals("§cYou do not have permission to execute this command.",
                console(DENIED, "commandscheduler reload"));
        // The refused reload left the old schedule in place: a one-second delay makes it run at
        // tick 20.
        assertEquals(List.of("old"), ticks(20));
        assertEquals("Correct usage: /commandscheduler <command>", console(Bukkit.getConsoleSender(), "commandscheduler"));
        write("config.yml", "useTimeSchedulers: true\n");
        assertEquals("CommandScheduler has been reloaded.", console(Bukkit.getConsoleSender(), "commandscheduler reload"));
        assertEquals(List.of("edited"), ticks(20));
    }
}
