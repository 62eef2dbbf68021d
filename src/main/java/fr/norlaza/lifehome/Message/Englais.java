/*
 * Builds the English chat texts: Help sends the command summary straight to the player, while the
 * other methods return fresh lists whose entries callers pick by index, so positions must match
 * Francais. Strings use § formatting codes for colours and strike-through.
 */
package fr.norlaza.lifehome.Message;

import fr.norlaza.lifehome.Commandes.Home;
import fr.norlaza.lh.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class Englais {
	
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
	 * Index 1 carries Time in seconds, e.g. TP(5) gives "Please wait 5 seconds"; the other four
	 * entries ignore it.
	 */
	public List<String> TP(long Time)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §cPlease wait and do not move");
		Message.add("§8[§6Life-Home§8] §cPlease wait §e" + Time + " §cseconds");
		Message.add("§8[§6Life-Home§8] §7Teleportation §aOK");
		Message.add("§8[§6Life-Home§8] §7Teleporting canceling your home is dangerous.");
		Message.add("§8[§6Life-Home§8] §7Teleport cancel (you moved)");
		return Message;
		
	}
	
	public List<String> Home(String Home)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7the home §e" + Home + " §7does not exist");
		return Message;
		
	}
	
	/**
	 * All four lines are built on each call, so the player's world and location are read even when
	 * only the first or last entry is shown.
	 */
	public List<String> SetHome(String NomHome,Player p)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7here is the command §e/home set <nom>");
		Message.add("§8[§6Life-Home§8] §7Your home §e" + NomHome + "§7 was put in §6Coordinates §7World: " + "§e" + p.getWorld().getName() + " §7X §e" + p.getLocation().getX()
				+ " §7Y §e" + p.getLocation().getY() + " §7Z §e" + p.getLocation().getZ());
		// Home here is the imported command class, not a parameter; the line shows Home.L's size
		// over the MaxHome config value.
		Message.add("§8[§6Life-Home§8] §eInfo §7you can't set home anymore §e" + Home.L.size() + "§f/§c" + Main.getInstance().getConfig().getInt("MaxHome"));
		Message.add("§8[§6Life-Home§8] §eInfo §7the home §e" + NomHome + " §7Already exists");
		return Message;
	}
	
	/**
	 * The Home parameter shadows the imported class inside this method.
	 */
	public List<String> SupHome(String Home)
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7here is the command §e/home sup <nom>");
		Message.add("§8[§6Life-Home§8] §7Your home " + Home + " has been deleted");
		Message.add("§8[§6Life-Home§8] §eInfo §7the home §e" + Home + " §7does not exist");
		return Message;
	}
	
	/**
	 * Index 0 is the no-home notice and index 1 the list heading.
	 */
	public List<String> ListeHome()
	{
		List<String> Message = new ArrayList<String>();
		Message.add("§8[§6Life-Home§8] §eInfo §7You don't have a home");
		Message.add("§6     List of home");
		return Message;
		
	}

}
