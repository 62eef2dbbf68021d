/*
 * Prepares a player's home file at Home/<UUID>.yml: CreateConfigFile makes an empty file if
 * absent, and Create writes a default empty "<name>.Home" entry into it.
 */
package fr.norlaza.lifehome.Fichier;

import fr.norlaza.lh.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CreationFichierArene {

	public void Create(Player p)
	{
		FileConfiguration Home = YamlConfiguration.loadConfiguration(getFile(p));
	    // The key uses the player name while the file is named by UUID; copyDefaults writes the
	    // key only where it is unset, so existing homes are kept.
	    Home.addDefault(p.getName() + ".Home", "");
	    Home.options().copyDefaults(true);
	    try
	    {
	      Home.save(getFile(p));
	    }
	    catch (IOException e)
	    {
	      // Save failures are only printed, and the caller is not told.
	      e.printStackTrace();
	    }
		
	}
	
	public void CreateConfigFile(Player p)
	  {
	    if (!Main.getInstance().getDataFolder().exists()) {
	      Main.getInstance().getDataFolder().mkdir();
	    }
	    File I = new File(Main.getInstance().getDataFolder() + File.separator + "Home", p.getUniqueId() + ".yml");
	    if (!I.exists()) {
	      try
	      {
	        I.createNewFile();
	      }
	      catch (IOException e)
	      {
	        e.printStackTrace();
	      }
	    }
	  }
	
	public File getFile(Player pseudo)
	  {
	    return new File(Main.getInstance().getDataFolder() + File.separator + "Home", pseudo.getUniqueId() + ".yml");
	  }
	
}
