/*
 * Builds the 36-slot menu listing a player's own homes, one page of up to 27 at a time. The top 27
 * slots and the bottom row are first filled with blank-named filler items. The bottom row then
 * gets a page label at 31, a previous-page head at 30 past the first page, a next-page head at 32
 * when homes remain, and a refresh head at 34. Home heads come from the keys of the player's Home
 * section, placed in slot order. Each build records the page in the static Page map, which
 * ListeHomeEvents reads to recognise the menu and find the current page.
 */
package fr.norlaza.lh.Utility.Menu.Liste_Home_Menu;

import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.lh.Utility.MultiVersion.Item;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ListeHome {


    AccesFichierMessage AFM = new AccesFichierMessage();
    AccesFichierHome AFH = new AccesFichierHome();

    /**
     * Shared by every instance and keyed by player UUID; holds the page last built for that
     * player.
     */
    public static Map<UUID, Integer> Page = new HashMap<UUID, Integer>();

    public Inventory Home(Player player) {
        // Opens on the first page.
        return Home(player, 0);
    }


    public Inventory Home(Player player, int page) {
        Page.put(player.getUniqueId(), page);

        File homefile = AFH.getFile(player);
        ConfigurationSection hc = AFH.FM(player);

        // 27 home slots per page
        int start = page * 27;

        Inventory inventory = Bukkit.createInventory(null, 36, AFM.FM().getString("ListeHomeTitre"));

        for (int a1 = 0; a1 < 27; a1++) {
            ItemStack item1 = new ItemStack(Item.item().get(1), 1, (short) 7);
            ItemMeta item1M = item1.getItemMeta();
            item1M.setDisplayName(" ");
            item1.setItemMeta(item1M);
            inventory.setItem(a1, item1);
        }

        for (int a2 = 27; a2 < 36; a2++) {
            ItemStack item2 = new ItemStack(Item.item().get(2), 1, (short) 15);
            ItemMeta item2M = item2.getItemMeta();
            item2M.setDisplayName(" ");
            item2.setItemMeta(item2M);
            inventory.setItem(a2, item2);
        }

        ItemStack page1 = new ItemStack(Item.item().get(3));
        ItemMeta page1M = page1.getItemMeta();
        // The label is one-based: page 0 displays as 1.
        page1M.setDisplayName(AFM.FM().getString("Page").replace("<page>", "" + (Page.get(player.getUniqueId()) + 1)));
        page1.setItemMeta(page1M);
        inventory.setItem(31, page1);

        if (page > 0) {
            ItemStack precedent = HeadDataBase.getSkull("http://textures.minecraft.net/texture/6ed9d5c2b4807058d987c6e1d6300a1cc4b9eee7b16f1f0acac14ffcd1a9699f");
            SkullMeta page2M = (SkullMeta) precedent.getItemMeta();
            page2M.setDisplayName(AFM.FM().getString("précédant"));
            precedent.setItemMeta(page2M);
            inventory.setItem(30, precedent);
        }


        // a walks the key indexes from start, and each key goes to slot a - start; on page 1, keys
        // 27–53 fill slots 0–26.
        int a = start;
        if (homefile.exists()) {

            // Expects a Home section whenever the file exists. With no keys in it, the player's
            // inventory is closed and the menu is still returned with only fillers and buttons.
            if (hc.getConfigurationSection("Home").getKeys(false).size() != 0) {
                for(;a < hc.getConfigurationSection("Home").getKeys(false).size() && a - start < 27; a++) {
                    // Takes the key at index a in the section's key order; the key set is
                    // converted to an array on each pass.
                    String HomeName = hc.getConfigurationSection("Home").getKeys(false).toArray()[a].toString();
                    ItemStack home = HeadDataBase.getSkull("http://textures.minecraft.net/texture/c69196b330c6b8962f23ad5627fb6ecce472eaf5c9d44f791f6709c7d0f4dece");
                    SkullMeta _home = (SkullMeta) home.getItemMeta();
                    // The "§6" prefix is what the click handler strips to get the name back.
                    _home.setDisplayName("§6" + HomeName);
                    _home.setLore(AFM.FM().getStringList("LoreMonde"));
                    home.setItemMeta(_home);
                    inventory.setItem(a - start, home);
                }
            } else player.closeInventory();

            // Leftover keys mean another page. With 30 homes, page 0 stops at a = 27, and since 27
            // < 30 slot 32 gets the next head; page 1 shows keys 27–29 in slots 0–2 and stops at
            // 30, so it gets no next head.
            if (a < hc.getConfigurationSection("Home").getKeys(false).size()) {
                ItemStack suivant = HeadDataBase.getSkull("http://textures.minecraft.net/texture/187baa4767234c01c04b8bbeb518a053dce739f4a04358a424302fb4a0172f8");
                SkullMeta page3M = (SkullMeta) suivant.getItemMeta();
                page3M.setDisplayName(AFM.FM().getString("suivant"));
                suivant.setItemMeta(page3M);
                inventory.setItem(32, suivant);
            }
        }


        // The refresh head is placed on every page, whether or not the file exists.
        ItemStack reload = HeadDataBase.getSkull("http://textures.minecraft.net/texture/e887cc388c8dcfcf1ba8aa5c3c102dce9cf7b1b63e786b34d4f1c3796d3e9d61");
        SkullMeta page4M = (SkullMeta) reload.getItemMeta();
        page4M.setDisplayName(AFM.FM().getString("actualiser"));
        reload.setItemMeta(page4M);
        inventory.setItem(34, reload);

        return inventory;
    }
}
