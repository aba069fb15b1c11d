/*
 * Checks that stopping the server after the plug-in is enabled logs its disabled message, prefixed
 * by the plug-in name.
 */
package me.velletro.commandscheduler;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DisableTest extends PluginTest {
    @Test
    void logsDisabled() throws Exception {
        enable();
        server.stop();
        assertTrue(out.toString().contains("[CommandScheduler] CommandScheduler has been disabled."));
    }
}
