/*
 * Builds a paged 36-slot chest that lets an admin browse another player's homes, read from the
 * target's home file through AFH. The top 27 slots show one head per home key on the current page.
 * The bottom row holds the page number, back and next arrows and a refresh head. The current page
 * is stored per admin in the static Page map before the menu is drawn, so other code can tell
 * which page the admin is viewing.
 */
package fr.norlaza.lh.Utility.Menu.Liste_Home_Admin;

import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Fichier.CheckFichierPlugin;
import fr.norlaza.lh.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.lh.Utility.MultiVersion.Item;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ListeHomeAdmin {

    AccesFichierMessage AFM = new AccesFichierMessage();
    AccesFichierHome AFH = new AccesFichierHome();
    /**
     * Zero-based page per admin UUID; each call to Home overwrites it.
     */
    public static Map<UUID, Integer> Page = new HashMap<>();

    public Inventory Home(Player admin, OfflinePlayer target) {
        // Opens the first page, stored as index 0.
        return Home(admin, 0, target);
    }

    public Inventory Home(Player admin, int Page, OfflinePlayer target) {
        // Stored first because the page label further down reads it back from this map.
        ListeHomeAdmin.Page.put(admin.getUniqueId(), Page);

        File f = AFH.getFile(target);
        ConfigurationSection Home = AFH.FM(target);
        int i;
        // Index of the first home key for this page. Page 2 starts at key 54.
        i = Page * 27;
        int isNull = 0;
        CheckFichierPlugin.CheckNull(target);
        Inventory Home1 = Bukkit.createInventory(null, 36, AFM.FM().getString("ListeHomeAdmin").replace("<target>", target.getName()));

        // Slots 0 to 26 get filler panes, and home heads later overwrite as many slots as this
        // page has homes.
        for (int j = 0; j < 27; j++) {//---------------Pane de verre---------------
            ItemStack Verre = new ItemStack(Item.item().get(1), 1, (short) 7);
            ItemMeta MetaVerre = Verre.getItemMeta();

            MetaVerre.setDisplayName(" ");
            Verre.setItemMeta(MetaVerre);

            Home1.setItem(j, Verre);
        }


        // The bottom row, slots 27 to 35, is filler; the page number and navigation heads
        // overwrite slots 30, 31, 32 and 34.
        for (int j = 27; j < 36; j++) {//------------Laine Coloré.---------------------
            ItemStack Verre = new ItemStack(Item.item().get(2), 1, (short) 15);
            ItemMeta MetaVerre = Verre.getItemMeta();
            MetaVerre.setDisplayName(" ");
            Verre.setItemMeta(MetaVerre);

            Home1.setItem(j, Verre);
        }

        ItemStack Num = new ItemStack(Item.item().get(3));//--------------NumPage-----------------
        ItemMeta MetaNum = Num.getItemMeta();
        // Shows the page one-based, so a stored 0 displays as 1.
        MetaNum.setDisplayName(AFM.FM().getString("Page").replace("<page>", ListeHomeAdmin.Page.get(admin.getUniqueId()) + 1 + ""));
        Num.setItemMeta(MetaNum);
        Home1.setItem(31, Num);


        // The back arrow appears only when there is an earlier page, in slot 30.
        if (Page > 0) {//----------------Page Back--------------------------
            ItemStack Back = HeadDataBase.getSkull("http://textures.minecraft.net/texture/6ed9d5c2b4807058d987c6e1d6300a1cc4b9eee7b16f1f0acac14ffcd1a9699f");
            SkullMeta MetaBack = (SkullMeta) Back.getItemMeta();
            MetaBack.setDisplayName(AFM.FM().getString("précédant"));
            Back.setItemMeta(MetaBack);
            Home1.setItem(30, Back);
        }


        // Homes and the next arrow are placed only when the target's file exists; otherwise the
        // menu has only filler, the page label, the back arrow if any and refresh.
        if (f.exists()) {//--------------Placement des homes------------------
            if (Home.getConfigurationSection("Home").getKeys(false).size() != 0) {

                // Stops at the last key or after 27 homes; with 60 keys on page 2, i runs from 54
                // to 59 and fills six slots.
                for (; i < Home.getConfigurationSection("Home").getKeys(false).size() && i - Page * 27 < 27; i++) {
                    // Picks the i-th key in the key set's iteration order, which fixes the order
                    // homes appear across pages.
                    String NameHome = Home.getConfigurationSection("Home").getKeys(false).toArray()[i].toString();
                    ItemStack Earth = HeadDataBase.getSkull("http://textures.minecraft.net/texture/c69196b330c6b8962f23ad5627fb6ecce472eaf5c9d44f791f6709c7d0f4dece");
                    SkullMeta MetaEarth = (SkullMeta) Earth.getItemMeta();
                    MetaEarth.setDisplayName("§6" + NameHome);
                    MetaEarth.setLore(AFM.FM().getStringList("LoreMonde"));
                    Earth.setItemMeta(MetaEarth);
                    // Maps the key index to a slot on this page: key 56 on page 2 lands in slot 2.
                    Home1.setItem(i - Page * 27, Earth);
                }

            } else {
                // Marks an empty Home section so the admin's open inventory is closed below,
                // though the menu is still built and returned.
                isNull = 1;
            }

            if (isNull == 1) {
                admin.closeInventory();
            }

            // After the loop i is either the key count or the first key of the next page; with
            // exactly 54 keys on page 1 it ends at 54 and no next arrow is added, while 55 keys
            // add one.
            if (i < Home.getConfigurationSection("Home").getKeys(false).size()) {//-------------- Next page--------------
                ItemStack Next = HeadDataBase.getSkull("http://textures.minecraft.net/texture/187baa4767234c01c04b8bbeb518a053dce739f4a04358a424302fb4a0172f8");
                SkullMeta MetaNext = (SkullMeta) Next.getItemMeta();
                MetaNext.setDisplayName(AFM.FM().getString("suivant"));
                Next.setItemMeta(MetaNext);
                Home1.setItem(32, Next);
            }
        }
        // The refresh head is always placed in slot 34, whether or not the file exists.
        ItemStack Actu = HeadDataBase.getSkull("http://textures.minecraft.net/texture/e887cc388c8dcfcf1ba8aa5c3c102dce9cf7b1b63e786b34d4f1c3796d3e9d61");//--------Actualiser----------
        SkullMeta MetaActu = (SkullMeta) Actu.getItemMeta();
        MetaActu.setDisplayName(AFM.FM().getString("actualiser"));
        Actu.setItemMeta(MetaActu);
        Home1.setItem(34, Actu);

        return Home1;

    }
}
