/*
 * Gives the path of a player's home file, Home/<uuid>.yml in the plugin data folder. FM loads it
 * fresh on each call, so a missing file yields an empty configuration and unsaved edits from
 * another load are not seen.
 */
package fr.norlaza.lh.Utility.Fichier;

import fr.norlaza.lh.Main;

import java.io.File;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class AccesFichierHome {

    public FileConfiguration FM(OfflinePlayer p){
        return YamlConfiguration.loadConfiguration(getFile(p));
    }

    public File getFile(OfflinePlayer p){
        return new File(Main.getInstance().getDataFolder() + File.separator + "Home", p.getUniqueId() + ".yml");
    }

}
