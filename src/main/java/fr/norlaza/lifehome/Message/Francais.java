/*
 * Builds the French chat texts, mirroring Englais entry for entry so callers can pick either
 * language's list by the same index; it also holds a shared static list of empty strings.
 */
package fr.norlaza.lifehome.Message;

import fr.norlaza.lifehome.Commandes.Home;
import fr.norlaza.lh.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Francais {
	
	/**
	 * Static and mutable, so one list is shared by every caller; the static block fills it with
	 * six empty strings at class load.
	 */
	public static List<String> Listenull = new ArrayList<String>();
	
	static{
		Listenull.add("");
		Listenull.add("");
		Listenull.add("");
		Listenull.add("");
		Listenull.add("");
		Listenull.add("");
	}
	
	/**
	 * Sends thirteen lines directly, with blank ones spacing the command list, and returns
	 * nothing.
	 */
	public void Help(Player p)
	{
		p.sendMessage("§7§m" + "===================");
	    p.sendMessage("");
	    p.sendMessage("§6       Info CMD    ");
	    p.sendMessage("");
	    p.sendMessage("§f >> §e" + "/home <Nom>");
	    p.sendMessage("");
	    p.sendMessage("§f >> §e" + "/home sup <Nom>");
	    p.sendMessage("");
	    p.sendMessage("§f >> §e" + "/home set <Nom>");
	    p.sendMessage("");
	    p.sendMessage("§f >> §e" + "/home liste");
	    p.sendMessage("");
	    p.sendMessage("§7§m" + "===================");
	}
	
	/**
	 * Same five indices as Englais.TP; only index 1 uses Time, which is printed as given, not
	 * converted.
	 */
	public List<String> TP(long Time)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §cMerci de patienter et de ne pas bouger");
		Message.add("§8[§6Life-Home§8] §cMerci de patienter §e" + Time + " §csecondes");
		Message.add("§8[§6Life-Home§8] §7Téléportation §aOK");
		Message.add("§8[§6Life-Home§8] §7Téléportation annuler votre home est dangereux.");
		Message.add("§8[§6Life-Home§8] §7Téléportation annuler (tu a bouger)");
		return Message;
		
	}
	
	public List<String> Home(String Home)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7Le home §e" + Home + " §7n'existe pas");
		return Message;
		
	}
	
	/**
	 * Reads the player's world and coordinates eagerly for index 1, even when the caller shows
	 * another entry; coordinates print as raw doubles.
	 */
	public List<String> SetHome(String NomHome,Player p)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7voici la commande §e/home set <nom>");
		Message.add("§8[§6Life-Home§8] §7Votre home §e" + NomHome + "§7 a été set §6Coordonnées §7Monde: " + "§e" + p.getWorld().getName() + " §7X §e" + p.getLocation().getX()
				+ " §7Y §e" + p.getLocation().getY() + " §7Z §e" + p.getLocation().getZ());
		// Resolves to the imported command class because the parameter is named NomHome; renaming
		// that parameter to Home would break this line.
		Message.add("§8[§6Life-Home§8] §eInfo §7Tu ne peux plus set de home §e" + Home.L.size() + "§f/§c" + Main.getInstance().getConfig().getInt("MaxHome"));
		Message.add("§8[§6Life-Home§8] §eInfo §7Le home §e" + NomHome + " §7existe déjâ");
		return Message;
	}
	
	/**
	 * Index 0 is usage, 1 the deletion confirmation, 2 the not-found notice.
	 */
	public List<String> SupHome(String Home)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7voici la commande §e/home sup <nom>");
		Message.add("§8[§6Life-Home§8] §7Votre home " + Home + " a été supprimer");
		Message.add("§8[§6Life-Home§8] §eInfo §7Le home §e" + Home + " §7n'existe pas");
		return Message;
	}
	
	public List<String> ListeHome()
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7Vous n'avez pas de home");
		Message.add("§6     Liste des home");
		return Message;
		
	}

}
