/*
 * Plays a pling note to a player whose UUID is a key in the main instance's CooldownTp map, and a
 * bass note otherwise. The sound is named by a string chosen from the server version, because the
 * note constants' names differ between versions.
 */
package fr.norlaza.lifehome.Sound;

import fr.norlaza.lh.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class ListeSound {

	public void Sound(Player p) 
	{
		// A 1.8 server uses the unprefixed NOTE_ names.
		if (Bukkit.getServer().getVersion().contains("MC: 1.8"))
		{
			if(Main.getInstance().CooldownTp.containsKey(p.getUniqueId()))
				p.playSound(p.getLocation(), Sound.valueOf("NOTE_PLING"), 100, 10);
			else
				p.playSound(p.getLocation(), Sound.valueOf("NOTE_BASS"), 100, 10);
		}
		else if (Bukkit.getServer().getVersion().contains("MC: 1.9") || Bukkit.getServer().getVersion().contains("MC: 1.10") || Bukkit.getServer().getVersion().contains("MC: 1.11") || Bukkit.getServer().getVersion().contains("MC: 1.12"))
		{
			if(Main.getInstance().CooldownTp.containsKey(p.getUniqueId()))
				p.playSound(p.getLocation(), Sound.valueOf("BLOCK_NOTE_PLING"), 100, 10);
			else
				p.playSound(p.getLocation(), Sound.valueOf("BLOCK_NOTE_BASS"), 100, 10);
		}
		else 
		{
			// Any version not matched above uses the BLOCK_NOTE_BLOCK_ names. Sound.valueOf throws
			// IllegalArgumentException if the running server lacks that constant.
			if(Main.getInstance().CooldownTp.containsKey(p.getUniqueId()))
				p.playSound(p.getLocation(), Sound.valueOf("BLOCK_NOTE_BLOCK_PLING"), 100, 10);
			else
				p.playSound(p.getLocation(), Sound.valueOf("BLOCK_NOTE_BLOCK_BASS"), 100, 10);
		}
	}
}
