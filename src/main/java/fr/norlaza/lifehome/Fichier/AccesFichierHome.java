/*
 * Loads a player's home data as YAML from Home/<UUID>.yml in the plugin data folder, re-reading
 * the file on every FH call; the path matches the one CreationFichierArene writes.
 */
package fr.norlaza.lifehome.Fichier;

import fr.norlaza.lh.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class AccesFichierHome {
	public FileConfiguration FH(Player p)
	{
		return YamlConfiguration.loadConfiguration(getFile(p));
	}
	
	public File getFile(Player p)
	  {
	    return new File(Main.getInstance().getDataFolder() + File.separator + "Home", p.getUniqueId() + ".yml");
	  }

}
