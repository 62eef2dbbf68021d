/*
 * Registers six listeners with Bukkit's plugin manager under the given plugin, each a fresh
 * instance: player move and join handlers, plus the handlers for the player and admin home-list
 * and delete-confirmation menus. Each call registers another set, so running it twice would double
 * every handler.
 */
package fr.norlaza.lh.Utility.Manage;

import fr.norlaza.lh.Main;
import fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Admin.ConfirmationAdminEvents;
import fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Menu.ConfirmationEvents;
import fr.norlaza.lh.Utility.Menu.Liste_Home_Admin.ListeHomeAdminEvents;
import fr.norlaza.lh.Utility.Menu.Liste_Home_Menu.ListeHomeEvents;
import fr.norlaza.lh.Utility.PlayerEvents.PlayerJoin;
import fr.norlaza.lh.Utility.PlayerEvents.PlayerMove;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class ListenerGlobal {

    public void registersListener(Main s) {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerMove(),s);
        pm.registerEvents(new PlayerJoin(),s);
        pm.registerEvents(new ListeHomeEvents(),s);
        pm.registerEvents(new ConfirmationEvents(),s);
        pm.registerEvents(new ListeHomeAdminEvents(),s);
        pm.registerEvents(new ConfirmationAdminEvents(),s);
    }
}
