/*
 * Cancels a player's pending teleport as soon as a move event fires for them. It relies on two
 * maps on the main plugin instance: CooldownTp marks who is waiting and IdTask holds the scheduled
 * task id to stop. The warning goes to the action bar through raw packets on 1.8 and through the
 * Spigot chat API otherwise.
 */
package fr.norlaza.lh.Utility.PlayerEvents;

import fr.norlaza.lh.Main;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.MultiVersion.ActonBar;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
	AccesFichierMessage AFM = new AccesFichierMessage();

	// Annule la téléportation en attente si le joueur bouge
	@EventHandler
	public void DontMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (Main.getInstance().CooldownTp.containsKey(p.getUniqueId())) {

			if (Bukkit.getServer().getVersion().contains("1.8")) {

				ActonBar.ActionBar(p, AFM.FM().getString("TeleportationMove"));
			} else {
				p.spigot().sendMessage(ChatMessageType.ACTION_BAR,
						new TextComponent(AFM.FM().getString("TeleportationMove")));
			}

			// Removing the entry first makes later move events from the same player skip this
			// block instead of warning and cancelling again.
			Main.getInstance().CooldownTp.remove(p.getUniqueId());

			Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(p.getUniqueId()));

		}
	}
}
