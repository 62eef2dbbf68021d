/*
 * Handles clicks in the admin menu that lists another player's homes. A click counts only when the
 * clicker has an entry in ListeHomeAdmin.Page and the view title contains the configured
 * ListeHomeAdmin text with <target> replaced by the target's name. The target comes from the
 * clicker's entry in AdminHome.Target. Inside that menu each click is cancelled and routed by raw
 * slot. A home item in slots 0–26 is either dropped to open a delete confirmation or left-clicked
 * to teleport to it, slots 32 and 30 move the stored page up or down, and slot 34 rebuilds the
 * current page.
 */
package fr.norlaza.lh.Utility.Menu.Liste_Home_Admin;

import fr.norlaza.lh.Commandes.AdminHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Fichier.CheckFichierPlugin;
import fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Admin.ConfirmationAdmin;
import fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Admin.ConfirmationAdminEvents;
import fr.norlaza.lh.Utility.MultiVersion.Item;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ListeHomeAdminEvents implements Listener {

    AccesFichierHome AFH = new AccesFichierHome();
    ListeHomeAdmin LH = new ListeHomeAdmin();

    AccesFichierMessage AFM = new AccesFichierMessage();

    ConfirmationAdmin CM = new ConfirmationAdmin();

    @EventHandler
    public void Click(InventoryClickEvent event) {
        // Clicks on empty slots or outside the inventory stop here, before the cast and the
        // lookups below.
        if (event.getCurrentItem() == null) return;

        Player player = (Player) event.getWhoClicked();

        if (ListeHomeAdmin.Page.containsKey(player.getUniqueId())) {
            // Relies on AdminHome.Target holding an entry for each player that ListeHomeAdmin.Page
            // holds. The target is resolved as an OfflinePlayer, so its homes can be handled while
            // it is offline.
            OfflinePlayer Target = Bukkit.getServer().getOfflinePlayer(AdminHome.Target.get(player.getUniqueId()));
            // This is a contains test, so the configured title may be part of a longer view title.
            if (event.getView().getTitle().contains(AFM.FM().getString("ListeHomeAdmin").replace("<target>", Target.getName()))) {
                FileConfiguration home = AFH.FM(Target);
                File homefile = AFH.getFile(Target);
                ConfigurationSection hc = AFH.FM(Target);

                CheckFichierPlugin.CheckNull(Target);

                // Cancelling keeps the menu items from being taken or moved.
                event.setCancelled(true);

                // Slots 0–26 of the menu hold homes, and only items of type Item.item().get(0) count.
                if (event.getRawSlot() >= 0 && event.getRawSlot() <= 26 && event.getCurrentItem().getType() == Item.item().get(0)) {
                    // The name is the item's display name with the "§6" colour code removed, so
                    // "§6base" gives "base"; that name is the key under Home in the target's file.
                    String HomeName = event.getCurrentItem().getItemMeta().getDisplayName().replace("§6", "");

                    if (event.getAction() == InventoryAction.DROP_ONE_SLOT) {
                        if (homefile.exists()) {
                            if (hc.getConfigurationSection("Home").getKeys(false).size() != 0) {
                                // The name is stored under the admin's UUID before the
                                // confirmation opens, so the confirmation menu already has it when
                                // it is clicked.
                                ConfirmationAdminEvents.NameHomeAdmin.put(player.getUniqueId(), HomeName);
                                player.openInventory(CM.Confirm(player, Target));
                            }
                        } else
                            player.sendMessage(AFM.FM().getString("PlayerNotFile").replace("<target>", Target.getName()));
                    }

                    if (event.isLeftClick()) {
                        if (homefile.exists()) {
                            // A null result means the target has no home by that name; the menu is
                            // then rebuilt at the stored page and the admin is told.
                            if (home.getString("Home." + HomeName) != null) {
                                player.closeInventory();

                                // The world is found by the name stored under Monde; x, y, z, yaw
                                // and pitch come from the same home entry.
                                World world = Bukkit.getWorld(AFH.FM(Target).getString("Home." + HomeName + ".Monde"));
                                double x = home.getDouble("Home." + HomeName + ".x");
                                double y = home.getDouble("Home." + HomeName + ".y");
                                double z = home.getDouble("Home." + HomeName + ".z");
                                // Read with getDouble, so fractional angles are kept: a stored
                                // yaw of 45.7 gives 45.7.
                                float yaw = (float) home.getDouble("Home." + HomeName + ".yaw");
                                float pitch = (float) home.getDouble("Home." + HomeName + ".pitch");

                                Location loc = new Location(world, x, y, z, yaw, pitch);
                                player.teleport(loc);
                            } else {
                                player.openInventory(LH.Home(player, ListeHomeAdmin.Page.get(player.getUniqueId()), Target));
                                player.sendMessage(AFM.FM().getString("HomeNoExistAdmin").replace("<target>", Target.getName()).replace("<HomeName>", HomeName));
                            }
                        } else player.sendMessage(AFM.FM().getString("PlayerNotFile").replace("<target>", Target.getName()));
                    }
                }

                if (event.getRawSlot() == 32 && event.getCurrentItem().getType() == Item.item().get(0)) {
                    // The page is changed in the map first, and the menu is rebuilt from the new
                    // value.
                    ListeHomeAdmin.Page.put(player.getUniqueId(), ListeHomeAdmin.Page.get(player.getUniqueId()) + 1);
                    player.openInventory(LH.Home(player, ListeHomeAdmin.Page.get(player.getUniqueId()), Target));
                }

                if (event.getRawSlot() == 30 && event.getCurrentItem().getType() == Item.item().get(0)) {
                    ListeHomeAdmin.Page.put(player.getUniqueId(), ListeHomeAdmin.Page.get(player.getUniqueId()) - 1);
                    player.openInventory(LH.Home(player, ListeHomeAdmin.Page.get(player.getUniqueId()), Target));
                }

                // Rebuilding the same page re-reads the list from the target's file.
                if (event.getRawSlot() == 34 && event.getCurrentItem().getType() == Item.item().get(0))
                    player.openInventory(LH.Home(player, ListeHomeAdmin.Page.get(player.getUniqueId()), Target));
            }
        }
    }
}
