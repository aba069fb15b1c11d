/*
 * Harness shared by the plug-in tests: each test gets a temporary server root, enable loads the
 * plug-in from target/classes into it through Server, and all console output lands in out. console
 * and ticks clear out before acting, so each returns only what its own call printed.
 */
package me.velletro.commandscheduler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test class runs in a JVM of its own (reuseForks false), as SchedulersConfig fixes its file
 * when that class first loads.
 */
abstract class PluginTest {
    /**
     * A sender refused every permission; it prints messages without stripping them, so colour
     * codes stay visible to asserts.
     */
    static final CommandSender DENIED = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean hasPermission(String permission) {
            return false;
        }
    };
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final Server server = new Server();
    @TempDir
    File base;

    @BeforeEach
    void captureConsole() {
        System.setOut(new PrintStream(out, true));
    }

    void enable() throws Exception {
        server.load(base, new File("target/classes"));
    }

    Path file(String name) {
        return base.toPath().resolve("plugins/CommandScheduler/" + name);
    }

    void write(String name, String text) throws IOException {
        Files.createDirectories(file(name).getParent());
        Files.writeString(file(name), text);
    }

    String console(CommandSender sender, String line) {
        out.reset();
        Bukkit.dispatchCommand(sender, line);
        return out.toString().trim();
    }

    List<String> ticks(int count) {
        out.reset();
        for (int i = 0; i < count; i++) {
            Bukkit.getScheduler().tick();
        }
        // Bukkit.dispatchCommand prints commands that no plug-in owns as "Dispatched: <line>";
        // removing the prefix leaves one bare command per output line.
        return out.toString().lines().map(line -> line.replace("Dispatched: ", "")).toList();
    }
}
