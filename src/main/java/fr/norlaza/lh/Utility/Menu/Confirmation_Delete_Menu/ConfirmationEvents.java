package fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Menu;

import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Menu.Liste_Home_Menu.ListeHome;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles clicks in the delete-confirmation menu. It deletes the chosen home and moves the
 * player's list page back when needed.
 */
public class ConfirmationEvents implements Listener {

    AccesFichierHome AFH = new AccesFichierHome();
    ListeHome LH = new ListeHome();
    AccesFichierMessage AFM = new AccesFichierMessage();
    /**
     * Maps a player's UUID to the name of the home waiting for deletion. It must be filled before
     * Confirmation builds the menu.
     */
    public static Map<UUID, String> NameHome = new HashMap<>();

    @EventHandler
    public void Onclic(InventoryClickEvent e) {
        Player joueur = (Player) e.getWhoClicked();
        FileConfiguration c = AFH.FM(joueur);
        File f = AFH.getFile(joueur);
        ConfigurationSection Home = AFH.FM(joueur);
        // Counted before the title check, so this runs on every click and needs a "Home" section.
        // The minus one gives the count after one deletion: 28 keys gives 27.
        int nombreHomes = Home.getConfigurationSection("Home").getKeys(false).size() - 1;

        if (e.getView().getTitle().equalsIgnoreCase(AFM.FM().getString("ConfirmationHome"))) {
            // Cancelled so nothing can be taken out of the menu.
            e.setCancelled(true);

            if (e.getCurrentItem() == null) {
                return;
            }

            // Confirm button: delete the home
            if (e.getSlot() == 1 && e.getCurrentItem().getItemMeta().getDisplayName().contains(AFM.FM().getString("Confirmation").replace("<HomeName>", NameHome.get(joueur.getUniqueId())))) {
                // Setting the path to null removes the home's key.
                c.set("Home." + NameHome.get(joueur.getUniqueId()), null);

                try {
                    c.save(f);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                joueur.sendMessage(AFM.FM().getString("HomeDel").replace("<HomeName>", NameHome.get(joueur.getUniqueId())));
                // Steps back one page when the stored page is past the last one, or when the
                // remaining count exactly fills the pages before it. For example, 27 remaining on
                // page 1 gives 27 % 27 == 0 and 27 / 27 == 1, so the page becomes 0; 54 stay on page 1.
                if ((nombreHomes / 27 < ListeHome.Page.get(joueur.getUniqueId())) || (nombreHomes % 27 == 0 && nombreHomes / 27 == ListeHome.Page.get(joueur.getUniqueId()))) {
                    // Page 0 is never decremented.
                    if (ListeHome.Page.get(joueur.getUniqueId()) != 0) {
                        ListeHome.Page.put(joueur.getUniqueId(), ListeHome.Page.get(joueur.getUniqueId()) - 1);
                    }
                }

                // Exactly one key under "Home" is treated as nothing left to list.
                if (Home.getConfigurationSection("Home").getKeys(false).size() != 1) {
                    joueur.openInventory(LH.Home(joueur, ListeHome.Page.get(joueur.getUniqueId())));
                } else {
                    joueur.closeInventory();
                    joueur.sendMessage(AFM.FM().getString("NothingHome"));
                }
            }
            // Cancel button
            if (e.getSlot() == 3) {
                // With an empty "Home" section, a click on cancel does nothing.
                if ( Home.getConfigurationSection("Home").getKeys(false).size() == 0) {return;}
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains(AFM.FM().getString("Annulation").replace("<HomeName>", NameHome.get(joueur.getUniqueId()))) && (Home.getConfigurationSection("Home").getKeys(false).size() != 0)) {
                    // Nothing is deleted, so the page still holds homes while the count reaches it.
                    if (nombreHomes / 27 >= ListeHome.Page.get(joueur.getUniqueId())) {
                        if (Home.getConfigurationSection("Home").getKeys(false).size() == 1) {
                            joueur.openInventory(LH.Home(joueur));
                        } else if (Home.getConfigurationSection("Home").getKeys(false).size() != 1) {
                            joueur.openInventory(LH.Home(joueur, ListeHome.Page.get(joueur.getUniqueId())));
                        }
                    } else if (ListeHome.Page.get(joueur.getUniqueId()) != 1) {
                        ListeHome.Page.put(joueur.getUniqueId(), ListeHome.Page.get(joueur.getUniqueId()) - 1);
                    }
                }
            }
        }


    }


}
