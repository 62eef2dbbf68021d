// Stand-in, not Bukkit: a configuration kept in a file, with defaults that are read where a value is missing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * With copyDefaults, defaults are saved only when held in a FileConfiguration, and are merged only
 * at the top level, where Bukkit merges deep.
 */
public abstract class FileConfiguration extends ConfigurationSection {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    private ConfigurationSection defaults;

    protected FileConfiguration() {
        super("");
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new YamlConfiguration();
        }
        defaults.set(path, value);
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    @Override
    public boolean isSet(String path) {
        return super.get(path) != null;
    }

    public void save(File file) throws IOException {
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    protected abstract String saveToString();

    @Override
    protected Map<String, Object> getValues() {
        Map<String, Object> values = super.getValues();
        if (options.copyDefaults && defaults instanceof FileConfiguration) {
            Map<String, Object> merged = ((FileConfiguration) defaults).getValues();
            merged.putAll(values);
            return merged;
        }
        return values;
    }

    String header() {
        return options.header;
    }
}
