// Stand-in, not Bukkit: a configuration read from and written to YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Load errors are printed to System.err here, not to Bukkit's logger.
 */
public class YamlConfiguration extends FileConfiguration {

    /** An empty configuration when the file is missing or can't be read, as Bukkit gives. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            for (int n; (n = reader.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
            config.load(text.toString());
        } catch (IOException | RuntimeException e) {
            System.err.println("Cannot load configuration from stream: " + e);
        }
        return config;
    }

    private void load(String text) {
        Object values = new Yaml().load(text);
        // A top level that isn't a map leaves the configuration empty, where Bukkit throws
        // InvalidConfigurationException.
        if (values instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) values).entrySet()) {
                set(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    @Override
    protected String saveToString() {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumper.setIndent(2);
        StringBuilder text = new StringBuilder();
        if (header() != null) {
            for (String line : header().split("\n")) {
                text.append("# ").append(line).append('\n');
            }
        }
        return text.append(new Yaml(dumper).dump(getValues())).toString();
    }
}
