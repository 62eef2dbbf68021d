/*
 * Registers one PlayerMove listener with the Bukkit plugin manager, owned by the given plugin
 * instance.
 */
package fr.norlaza.lifehome.Manage;

import fr.norlaza.lifehome.Events.PlayerMove;
import fr.norlaza.lh.Main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class ListenerGlobal {
	  public void registersListener(Main main){
		  PluginManager pm = Bukkit.getPluginManager();
		  pm.registerEvents(new PlayerMove(), main);
		  
	  }
}
