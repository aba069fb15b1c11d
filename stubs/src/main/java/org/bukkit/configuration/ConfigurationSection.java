// Stand-in for the Bukkit server API: only the members the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    protected ConfigurationSection(Map<?, ?> values) {
        values.forEach((key, value) -> this.values.put(String.valueOf(key), value));
    }

    /**
     * deep is ignored and only top-level keys come back, where Bukkit with deep true also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return values.get(path) instanceof Map<?, ?> map ? new ConfigurationSection(map) : null;
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number number ? number.intValue() : 0;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List<?> items) {
            items.forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }
}
