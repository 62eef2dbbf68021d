/*
 * Attaches new Home and AdminHome executors to the home and ahome commands of the given plugin.
 */
package fr.norlaza.lh.Utility.Manage;

import fr.norlaza.lh.Commandes.AdminHome;
import fr.norlaza.lh.Commandes.Home;
import fr.norlaza.lh.Main;

public class ListenerCommandes {

    public void registersCommandes(Main s) {
        s.getCommand("home").setExecutor(new Home());
        s.getCommand("ahome").setExecutor(new AdminHome());

    }
}
