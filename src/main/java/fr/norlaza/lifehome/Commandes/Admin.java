package fr.norlaza.lifehome.Commandes;

import fr.norlaza.lh.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ah. Only operators get output, other players get a refusal, and console senders get
 * nothing.
 */
public class Admin implements CommandExecutor{

	@Override
	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		boolean isPlayer = sender instanceof Player;
		
	//Si le sender est un joueur.
		if(sender instanceof Player) {
			//Ajout du player et sa comande.
			Player player = (Player) sender;
			
		//Les commandes ne seront utilisable seulement si le player et opérateur sur le server spigot.
			if(player.isOp()) {
				//Si il n'ai pas assez d'argument, envoyer un message qui explique les commandes disponible.
				if((command.getName().equalsIgnoreCase("ah")) && args.length ==0) {
					player.sendMessage("§7================");
					player.sendMessage("");
					player.sendMessage("§6   Info CMD");
					player.sendMessage("");
					player.sendMessage("§f>> §e/ah reload");
					player.sendMessage("");					
					player.sendMessage("§7================");
				}
				
				//Reload du config de la commande "reload".
				if(args.length == 1 &&(args[0].equalsIgnoreCase("reload"))) {
					Main.getInstance().reloadConfig();
					
					player.sendMessage("§8[§6Life-Home§8] §7Configuration reload §a\u2714");
				}
				

			}	else {
				player.sendMessage("§8[§6Life-Home§8] §cTu n'a pas la permission ");
			}
		}
		
		// Always false, so Bukkit also sends the command's usage text.
		return false;
	}

}
