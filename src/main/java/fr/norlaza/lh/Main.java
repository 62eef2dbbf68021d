/*
 * Plugin entry point. On enable it stores itself in the static instance, registers listeners and
 * commands, writes the default config if it is absent, runs the home-file check for each player
 * already online, then starts bStats. It holds two per-player maps that the home command shares.
 */
package fr.norlaza.lh;

import fr.norlaza.lh.Utility.BStats.BStatsCheck;
import fr.norlaza.lh.Utility.Fichier.CheckFichierPlugin;
import fr.norlaza.lh.Utility.Manage.ListenerCommandes;
import fr.norlaza.lh.Utility.Manage.ListenerGlobal;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	

	/**
	 * Start time in milliseconds of each player's pending teleport countdown; the entry is removed
	 * when the countdown reaches zero.
	 */
	public Map<UUID, Long> CooldownTp = new HashMap<UUID, Long>();
	/**
	 * Scheduler id of each player's repeating countdown task, so that a new /home can cancel the
	 * earlier one.
	 */
	public HashMap<UUID, Integer> IdTask = new HashMap<>();
	
	
	@Override
	public void onEnable() {	

		//Initialiser l'instance à l'activation du plugin.
		instance = this;
		
		//Lancer le ListenerGlobal & ListenerCommandes
		new ListenerGlobal().registersListener(this);
		new ListenerCommandes().registersCommandes(this);
		
		//Methode création fichier config
        this.saveDefaultConfig();
        
        //Methode création fichier Home
		for(Player player : Bukkit.getOnlinePlayers()) {
			CheckFichierPlugin.RunCheck(player);
		}
		
		//Lancer bStats
		BStatsCheck.Check();
	
        System.out.println("[Life-Home] Plugin allumer");
		super.onEnable();
    }
    
	@Override
    public void onDisable(){	
    	System.out.println("[Life-Home] Plugin eteint");
    	super.onDisable();
    }
    
	//Entité pour recuperer le Main.
    public static Main instance;
    /**
     * Returns null until onEnable has run.
     */
    public static Main getInstance() {
		return instance;
	}
}
