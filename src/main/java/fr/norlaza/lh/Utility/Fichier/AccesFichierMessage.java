/*
 * Loads the bundled message_<lang>.yml resource named by the Langue config value, read as UTF-8,
 * and returns null on failure.
 */
package fr.norlaza.lh.Utility.Fichier;

import com.google.common.base.Charsets;

import fr.norlaza.lh.Main;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.YamlConfiguration;

public class AccesFichierMessage {
    public YamlConfiguration FM(){
        String lang = Main.getInstance().getConfig().getString("Langue").toLowerCase().replaceAll("[A-Z]", "[a-z]");
        InputStream input = Main.getInstance().getResource("message_" + lang + ".yml");
        try (InputStreamReader reader = new InputStreamReader(input, Charsets.UTF_8)){
            return YamlConfiguration.loadConfiguration(reader);
        } catch (Exception e) {
            System.out.println(e);
        }
        return null;
    }
}
