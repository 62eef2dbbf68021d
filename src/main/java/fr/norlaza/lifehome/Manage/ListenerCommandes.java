/*
 * Binds /home and /ah to new executors; both must be declared in plugin.yml, since getCommand
 * returns null otherwise.
 */
package fr.norlaza.lifehome.Manage;

import fr.norlaza.lifehome.Commandes.Admin;
import fr.norlaza.lifehome.Commandes.Home;
import fr.norlaza.lh.Main;

public class ListenerCommandes {
	public void registersCommandes(Main main)
	  {
	    main.getCommand("home").setExecutor(new Home());
	    main.getCommand("ah").setExecutor(new Admin());
	  }
}
