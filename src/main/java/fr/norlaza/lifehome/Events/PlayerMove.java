/*
 * Cancels a pending home teleport when the waiting player moves: it sends the moved notice in the
 * configured language, drops the player's CooldownTp entry and cancels the task stored in IdTask.
 */
package fr.norlaza.lifehome.Events;

import fr.norlaza.lh.Main;
import fr.norlaza.lifehome.Message.Englais;
import fr.norlaza.lifehome.Message.Francais;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener{
	
	  Francais MF = new Francais();
	  Englais ME = new Englais();
	  
	  @EventHandler
	  public void MoveTP(PlayerMoveEvent e)
	  {
		Player p = e.getPlayer();
		  
		// From and to positions are never compared, so any move event for a waiting player cancels
		// the teleport.
		if(Main.getInstance().CooldownTp.containsKey(p.getUniqueId()))
		{
			if(Main.getInstance().getConfig().getString("Langue").contains("FR"))
			{
				// Index 4 is the moved notice; the 0 passed to TP only fills the seconds in index
				// 1.
				p.sendMessage(MF.TP(0l).get(4));
			} else
				if(Main.getInstance().getConfig().getString("Langue").contains("EN"))
				{
					p.sendMessage(ME.TP(0l).get(4));
				}
			// IdTask must hold a task id for every key in CooldownTp, or unboxing the missing id below
			// throws.
			Main.getInstance().CooldownTp.remove(p.getUniqueId());
			Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(p.getUniqueId()));
		}
	  }
 
}
