/*
 * Returns four materials in a fixed order (a head, a gray pane, a black pane and a sign), using
 * modern names on 1.13 to 1.16 servers and legacy names on any other version.
 */
package fr.norlaza.lh.Utility.MultiVersion;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;

public class Item {
	public static List<Material> item() {
		List<Material> item = new ArrayList<Material>();

		if (Bukkit.getVersion().contains("1.16") || Bukkit.getVersion().contains("1.15")
				|| Bukkit.getVersion().contains("1.14") || Bukkit.getVersion().contains("1.13")) {
			item.add(Material.PLAYER_HEAD);
			item.add(Material.GRAY_STAINED_GLASS_PANE);
			item.add(Material.BLACK_STAINED_GLASS_PANE);
			item.add(Material.OAK_SIGN);
			return item;
		} else {
			// Legacy names are looked up by string so this compiles against a newer API without
			// those constants; both pane slots get the same type, since older versions set glass
			// colour by data value.
			item.add(Material.valueOf("SKULL_ITEM"));
			item.add(Material.valueOf("STAINED_GLASS_PANE"));
			item.add(Material.valueOf("STAINED_GLASS_PANE"));
			item.add(Material.valueOf("SIGN"));
			return item;
		}
	}
}
