// Stand-in for the host: Bukkit 1.8.8 API, called members only.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keys are strings in file order; a nested map is a section, reached by a dotted path. */
public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    protected void load(Map<?, ?> map) {
        if (map != null) map.forEach((key, value) -> {
            ConfigurationSection section = new ConfigurationSection();
            if (value instanceof Map) section.load((Map<?, ?>) value);
            values.put(String.valueOf(key), value instanceof Map ? section : value);
        });
    }

    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
        return map;
    }

    public Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return values.get(path);
        Object section = values.get(path.substring(0, dot));
        return section instanceof ConfigurationSection ? ((ConfigurationSection) section).get(path.substring(dot + 1)) : null;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public boolean isString(String path) {
        return get(path) instanceof String;
    }

    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    /**
     * Every element becomes text here, so null gives "null" and a map gives its text; the host
     * keeps only strings and primitive wrappers and skips the rest.
     */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (isList(path)) for (Object value : (List<?>) get(path)) list.add(String.valueOf(value));
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /**
     * The deep flag is ignored and only this level's keys come back, with nested sections as
     * objects; the host with deep true also lists each nested key by its dotted path.
     */
    public Map<String, Object> getValues(boolean deep) {
        return new LinkedHashMap<>(values);
    }
}
