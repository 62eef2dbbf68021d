/*
 * Handles clicks in the admin delete-confirmation hopper. A click on slot 1 removes the pending
 * home from the target player's home file, fixes the stored list page, and then reopens the admin
 * list or closes the menu. A click on slot 3 returns to the list. The target, the home name and
 * the page are looked up in shared static maps keyed by the admin's UUID.
 */
package fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Admin;

import fr.norlaza.lh.Commandes.AdminHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Fichier.CheckFichierPlugin;
import fr.norlaza.lh.Utility.Menu.Liste_Home_Admin.ListeHomeAdmin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ConfirmationAdminEvents implements Listener {



    AccesFichierHome AFH=new AccesFichierHome();
    ListeHomeAdmin LH=new ListeHomeAdmin();
    AccesFichierMessage AFM=new AccesFichierMessage();
    /**
     * Home name awaiting deletion for each admin UUID; ConfirmationAdmin reads it to build the
     * button labels and this class reads it to match them.
     */
    public static Map<UUID, String> NameHomeAdmin=new HashMap<>();

    @EventHandler
    public void Onclic(InventoryClickEvent e) {
        // The case-insensitive title match is the only test that identifies the menu.
        if (e.getView().getTitle().equalsIgnoreCase(AFM.FM().getString("ConfirmationHomeAdmin"))) {
            Player p = (Player) e.getWhoClicked();
            // The target is looked up in AdminHome.Target under the admin's UUID, which must be
            // filled before the menu is clicked.
            OfflinePlayer target=Bukkit.getServer().getOfflinePlayer(AdminHome.Target.get(p.getUniqueId()));
            FileConfiguration data = AFH.FM(target);
            File fichier = AFH.getFile(target);
            ConfigurationSection section=AFH.FM(target);
            // nombreHomes is counted before any deletion. For example, 55 keys give nombreHomes
            // 54, so 54/27 = 2 and 54%27 = 0.
            int nombreHomes= section.getConfigurationSection("Home").getKeys(false).size()-1;

            // The click is cancelled before the null check, so it is cancelled even on an empty
            // slot.
            e.setCancelled(true);

            if (e.getCurrentItem() == null) {
                return;
            }

            if(e.getSlot()==1) {
                // The label is rebuilt with the same replacements as in ConfirmationAdmin, so it
                // matches the confirm head.
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains(AFM.FM().getString("ConfirmationAdmin").replace("<target>", target.getName()).replace("<HomeName>",NameHomeAdmin.get(p.getUniqueId())))) {
                    CheckFichierPlugin.CheckNull(target);

                    // getString returns null for an absent path, so a missing home gets the
                    // not-found message instead.
                    if (data.getString("Home." + NameHomeAdmin.get(p.getUniqueId())) != null) {
                        // Setting the path to null removes the key; save writes the change to the
                        // target's file, and a save failure is only printed.
                        data.set("Home." + NameHomeAdmin.get(p.getUniqueId()), null);
                        try {
                            data.save(fichier);
                        } catch (IOException error) {
                            error.printStackTrace();
                        }
                        p.sendMessage(AFM.FM().getString("DeleteHomeAdmin").replace("<target>", target.getName()).replace("<HomeName>",NameHomeAdmin.get(p.getUniqueId())));
                    }else {
                        p.sendMessage(AFM.FM().getString("HomeNoExistAdmin").replace("<target>", target.getName()).replace("<HomeName>",NameHomeAdmin.get(p.getUniqueId())));
                    }

                    // Step back one page when the current page no longer has any home
                    if ((nombreHomes/27 < ListeHomeAdmin.Page.get(p.getUniqueId()) || nombreHomes%27==0 && nombreHomes/27 == ListeHomeAdmin.Page.get(p.getUniqueId())) && ListeHomeAdmin.Page.get(p.getUniqueId()) != 0) {
                        // For example, 28 keys before deletion give nombreHomes 27; on page 1,
                        // 27/27 is 1 and 27%27 is 0, so the page drops to 0.
                        ListeHomeAdmin.Page.put(p.getUniqueId(), ListeHomeAdmin.Page.get(p.getUniqueId()) - 1);
                    }
                    // A single remaining key counts as no homes left, matching the minus one in
                    // nombreHomes.
                    if (section.getConfigurationSection("Home").getKeys(false).size() != 1) {
                        p.openInventory(LH.Home(p, ListeHomeAdmin.Page.get(p.getUniqueId()) , target));

                    } else {
                        p.closeInventory();
                        p.sendMessage(AFM.FM().getString("NothingHomeAdmin").replace("<target>", target.getName()));
                    }
                }
            }


            if(e.getSlot()==3) {
                // With no homes at all, a cancel click does nothing.
                if (section.getConfigurationSection("Home").getKeys(false).size()==0){
                return;
            }
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains(AFM.FM().getString("AnnulationAdmin").replace("<target>", target.getName()).replace("<HomeName>",NameHomeAdmin.get(p.getUniqueId()))) && section.getConfigurationSection("Home").getKeys(false).size()!=0) {
                    // Nothing is deleted, so the current page still holds homes while nombreHomes
                    // reaches it, and the list is reopened at that page.
                    if (nombreHomes/27 >= ListeHomeAdmin.Page.get(p.getUniqueId())) {
                    // For example, 30 keys give nombreHomes 29, and 29/27 is 1, so on page 1 the
                    // list reopens at page 1.
                    if (section.getConfigurationSection("Home").getKeys(false).size()==1){
                        // With a single key, the list opens through the overload that takes no
                        // page.
                        p.openInventory(LH.Home(p, target));
                    }else if (section.getConfigurationSection("Home").getKeys(false).size()!=1){
                        p.openInventory(LH.Home(p, ListeHomeAdmin.Page.get(p.getUniqueId()), target));

                    }
                } else {
                        // The stored page drops by one unless it is 1.
                        if (ListeHomeAdmin.Page.get(p.getUniqueId())!=1) {
                            ListeHomeAdmin.Page.put(p.getUniqueId(), ListeHomeAdmin.Page.get(p.getUniqueId()) - 1);
                        }
                }
            }

            }

        }
    }
}
