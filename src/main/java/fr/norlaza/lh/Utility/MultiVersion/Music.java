/*
 * Returns three sound names (a pling, a villager death and a bass note) spelled the way the
 * running server version expects.
 */
package fr.norlaza.lh.Utility.MultiVersion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class Music {
	public static List<String> Sond() {
		List<String> sounds = new ArrayList<String>();
		// 1.8 is tested first; any version string containing none of 1.9 to 1.12 then takes the
		// middle branch, so 1.13 and later land there and 1.9 to 1.12 reach the last one.
		if (Bukkit.getServer().getVersion().contains("1.8")) {
			sounds.add("NOTE_PLING");
			sounds.add("VILLAGER_DEATH");
			sounds.add("NOTE_BASS");
		} else if (!Bukkit.getServer().getVersion().contains("1.9") && !Bukkit.getServer().getVersion().contains("1.10")
				&& !Bukkit.getServer().getVersion().contains("1.11")
				&& !Bukkit.getServer().getVersion().contains("1.12")) {
			sounds.add("BLOCK_NOTE_BLOCK_PLING");
			sounds.add("ENTITY_VILLAGER_DEATH");
			sounds.add("BLOCK_NOTE_BLOCK_BASS");
		} else {
			sounds.add("BLOCK_NOTE_PLING");
			sounds.add("ENTITY_VILLAGER_DEATH");
			sounds.add("BLOCK_NOTE_BASS");
		}

		return sounds;
	}
}
