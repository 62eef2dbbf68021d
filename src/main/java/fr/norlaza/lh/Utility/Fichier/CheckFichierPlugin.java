/*
 * Prepares a player's home file on their behalf. RunCheck saves the default config and fills in
 * missing coordinate fields right away, then after 20 ticks (one second at the normal tick rate)
 * makes sure a Home section exists and creates the file if it is missing. Every method reads or
 * writes the same Home/<uuid>.yml path through the shared AccesFichierHome instance or getFile.
 */
package fr.norlaza.lh.Utility.Fichier;

import fr.norlaza.lh.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CheckFichierPlugin {
	/**
	 * Shared by every static method here to load and locate home files.
	 */
	static AccesFichierHome AFH = new AccesFichierHome();

	public static void RunCheck(Player player){
		// The task runs once, after 20 ticks. CreateConfig and CheckLoc run right away,
		// before any Create, so CheckLoc only acts on a home file that already exists.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				CheckNull(player);
				Create(player);
			}
		},20);
		CreateConfig();
		CheckLoc(player);
	}

	public static void CreateConfig(){
		// Writes the bundled config.yml only when none exists yet.
		Main.getInstance().saveDefaultConfig();
	}

	/**
	 * Does nothing when the file already exists; otherwise it saves a new file holding the Home
	 * default.
	 */
	public static void Create(Player player) {
		File fichier = AFH.getFile(player);
		if (!fichier.exists()) {
			FileConfiguration FM = YamlConfiguration.loadConfiguration(getFile(player));
			FM.addDefault("Home", null);
			FM.options().copyDefaults(true);
			try {
				FM.save(getFile(player));
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * Must build the same path as AccesFichierHome.getFile, because Create checks existence with
	 * that one and saves with this one.
	 */
	public static File getFile(Player p){
		return new File(Main.getInstance().getDataFolder() + File.separator + "Home", p.getUniqueId() + ".yml");
	}

	/**
	 * Acts only on an existing file whose Home value is absent or null; a missing file is left for
	 * Create.
	 */
	public static void CheckNull(OfflinePlayer p){
		FileConfiguration FM = AFH.FM(p);
		File Fichier = AFH.getFile(p);
		if(Fichier.exists()){
			if(FM.getString("Home") == null){
				// Write then remove a placeholder entry so the Home section is present in the file
				FM.set("Home.Erreur", "Fichier Null");
				try{
					FM.save(Fichier);
				}catch (IOException e){
					e.printStackTrace();
				}

				// The second save removes the placeholder written just above.
				FM.set("Home.Erreur", null);
				try{
					FM.save(Fichier);
				}catch (IOException e){
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * For each home under the Home section, fills any missing field with a default and saves after
	 * each home. A home "base" holding only x, for example, gets Monde set to the first loaded
	 * world's name, y to 64, and z, yaw and pitch to 0. It expects the Home section to be present
	 * whenever the file exists.
	 */
	public static void CheckLoc(Player p){
		FileConfiguration FM = AFH.FM(p);
		File Fichier = AFH.getFile(p);
		// A separate load, used only to read the home names; edits go to FM, so the key set read
		// in the loop does not change while it runs.
		ConfigurationSection AFHfile = AFH.FM(p);

		if(Fichier.exists()){
			for(int loop = 0; loop < AFHfile.getConfigurationSection("Home").getKeys(false).size(); loop++) {
				String loc = AFHfile.getConfigurationSection("Home").getKeys(false).toArray()[loop].toString();

				if (FM.getString("Home." + loc + ".Monde") == null) {
					FM.set("Home." + loc + ".Monde", Bukkit.getWorlds().get(0).getName());
				}

				if (FM.getString("Home." + loc + ".x") == null) {
					FM.set("Home." + loc + ".x", 0);
				}

				if (FM.getString("Home." + loc + ".y") == null) {
					FM.set("Home." + loc + ".y", 64);
				}

				if (FM.getString("Home." + loc + ".z") == null) {
					FM.set("Home." + loc + ".z", 0);
				}

				if (FM.getString("Home." + loc + ".yaw") == null) {
					FM.set("Home." + loc + ".yaw", 0);
				}

				if (FM.getString("Home." + loc + ".pitch") == null) {
					FM.set("Home." + loc + ".pitch", 0);
				}

				try {
					FM.save(Fichier);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
