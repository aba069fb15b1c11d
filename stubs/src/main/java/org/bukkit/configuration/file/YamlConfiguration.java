// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    private YamlConfiguration(Map<?, ?> values) {
        super(values);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // A root that is not a map gives an empty configuration silently and syntax errors
            // throw, where Bukkit logs both instead.
            return new YamlConfiguration(new Yaml().load(in) instanceof Map<?, ?> map ? map : Map.of());
        } catch (IOException e) {
            return new YamlConfiguration(Map.of());
        }
    }
}
