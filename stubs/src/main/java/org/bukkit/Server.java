// Stand-in for a Bukkit server (no game is rebuilt): loads plug-in jars, ticks their tasks and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface that the server software implements, this class runs
 * on its own: main feeds console lines read on a daemon thread to commands, treats a trailing tab
 * as completion and stop as shutdown, and ticks the scheduler every 50 ms.
 */
public final class Server {
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String jar : args) {
            server.load(new File("."), new File(jar));
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                line = line.startsWith("/") ? line.substring(1) : line;
                if (line.trim().equals("stop")) {
                    server.stop();
                    return;
                } else if (line.endsWith("\t")) {
                    System.out.println(server.complete(Bukkit.getConsoleSender(), line.substring(0, line.length() - 1)));
                } else {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
                }
            }
            Bukkit.getScheduler().tick();
            Thread.sleep(50);
        }
    }

    public JavaPlugin load(File base, File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<?, ?> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(name, new File(base, "plugins/" + name));
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            Bukkit.commands.put(command.toString().toLowerCase(), new Command(command.toString()));
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public List<String> complete(CommandSender sender, String line) {
        String[] parts = line.split(" ", -1);
        Command command = Bukkit.getPluginCommand(parts[0]);
        return command == null ? List.of() : command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }
}
