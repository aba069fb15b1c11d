/*
 * Checks that enabling logs the enabled message and copies config.yml and schedulers.yml unchanged
 * from target/classes into the data folder, then that enabling again keeps a schedulers.yml
 * already edited there.
 */
package me.velletro.commandscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {
    @Test
    void writesDefaultFilesAndKeepsAnExistingSchedulersFile() throws Exception {
        enable();
        assertTrue(out.toString().contains("[CommandScheduler] CommandScheduler has been enabled."));
        for (String name : new String[] {"config.yml", "schedulers.yml"}) {
            assertEquals(Files.readString(Path.of("target/classes", name)), Files.readString(file(name)));
        }
        // Overwrites the copied file so the second enable can show that it is not replaced.
        write("schedulers.yml", "schedulers: {}\n");
        enable();
        assertEquals("schedulers: {}\n", Files.readString(file("schedulers.yml")));
    }
}
