/*
 * Handles clicks in the player's own home list built by ListeHome. It acts only when the clicker
 * has an entry in ListeHome.Page and the view title contains the configured ListeHomeTitre text,
 * and then cancels the click. A home head in slots 0–26 dropped with the drop-one action opens a
 * delete confirmation, while a left click closes the menu and runs the home command. Slots 32 and
 * 30 move the page up or down, and slot 34 rebuilds it.
 */
package fr.norlaza.lh.Utility.Menu.Liste_Home_Menu;

import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Menu.Confirmation;
import fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Menu.ConfirmationEvents;
import fr.norlaza.lh.Utility.MultiVersion.Item;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ListeHomeEvents implements Listener {


    AccesFichierHome AFH = new AccesFichierHome();
    ListeHome LH = new ListeHome();

    AccesFichierMessage AFM = new AccesFichierMessage();

    Confirmation CM = new Confirmation();


    @EventHandler
    public void Click(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // The player's home file and config are read here and are used only by the drop branch.
        File homefile = AFH.getFile(player);
        ConfigurationSection hc = AFH.FM(player);

        if (event.getCurrentItem() == null) return;

        if (ListeHome.Page.containsKey(player.getUniqueId())) {

            if (event.getView().getTitle().contains(AFM.FM().getString("ListeHomeTitre"))) {
                event.setCancelled(true);

                if (event.getRawSlot() >= 0 && event.getRawSlot() <= 26 && event.getCurrentItem().getType() == Item.item().get(0)) {
                    // Strips the "§6" prefix that ListeHome puts on each home name.
                    String HomeName = event.getCurrentItem().getItemMeta().getDisplayName().replace("§6", "");

                    if (event.getAction() == InventoryAction.DROP_ONE_SLOT) {
                        if (homefile.exists()) {
                            if (hc.getConfigurationSection("Home").getKeys(false).size() != 0) {
                                // The name is stored under the player's UUID before the
                                // confirmation opens, so it is there when that menu is clicked.
                                ConfirmationEvents.NameHome.put(player.getUniqueId(), HomeName);
                                player.openInventory(CM.Confirm(player));
                            }
                        }
                    }

                    if (event.isLeftClick()) {
                        player.closeInventory();
                        // Teleporting goes through the home command, run as this player, instead
                        // of reading coordinates here as the admin handler does.
                        Bukkit.dispatchCommand(player, "home " + HomeName);
                    }
                }
                if (event.getRawSlot() == 32 && event.getCurrentItem().getType() == Item.item().get(0)) {
                    // ListeHome.Home records the page it is given in the same map, so the new
                    // value stays after the rebuild.
                    ListeHome.Page.put(player.getUniqueId(), ListeHome.Page.get(player.getUniqueId()) + 1);
                    player.openInventory(LH.Home(player, ListeHome.Page.get(player.getUniqueId())));
                }
                if (event.getRawSlot() == 30 && event.getCurrentItem().getType() == Item.item().get(0)) {
                    ListeHome.Page.put(player.getUniqueId(), ListeHome.Page.get(player.getUniqueId()) - 1);
                    player.openInventory(LH.Home(player, ListeHome.Page.get(player.getUniqueId())));
                }

                // Rebuilding the same page re-reads the home file.
                if (event.getRawSlot() == 34 && event.getCurrentItem().getType() == Item.item().get(0))
                    player.openInventory(LH.Home(player, ListeHome.Page.get(player.getUniqueId())));
            }
        }
    }
}
