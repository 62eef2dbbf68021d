package fr.norlaza.lifehome.Commandes;

import fr.norlaza.lh.Utility.MultiVersion.ActonBar;
import fr.norlaza.lifehome.Fichier.AccesFichierHome;
import fr.norlaza.lh.Main;
import fr.norlaza.lifehome.Message.Englais;
import fr.norlaza.lifehome.Message.Francais;
import fr.norlaza.lifehome.Sound.ListeSound;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class Home implements CommandExecutor{
	AccesFichierHome AFH = new AccesFichierHome();
	
	Francais MF = new Francais();
	Englais ME = new Englais();
	
	ListeSound LS = new ListeSound();
	
	/**
	 * Shared scratch buffers, used only while /home set builds the new name list. Both are emptied
	 * after saving.
	 */
	public static ArrayList<String> L = new ArrayList<String>();
	public static HashMap<UUID, String> map = new HashMap<>();
	

	@SuppressWarnings({ "unused", "static-access" })
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Console senders get only this log line.
		if(!(sender instanceof Player)) { System.out.println("[Life-Home] Erreur "); }
		if(sender instanceof Player) {
			//Ajout du player et sa comande.
			Player player = (Player) sender;
			
		//Ajout de toute les variable utilisé pour les Home.
			FileConfiguration config = AFH.FH(player);
			File file = AFH.getFile(player);
	
		//Creation de la List pour /home liste.
			List<String> homes = config.getStringList(player.getName()+".Liste");
			
		//Si le player utilise la commande home, voici ce qui ce lancera à la suite.
			if((command.getName().equalsIgnoreCase("home"))) {

			//Si le player ne mais aucun argument, lui afficher le /Home help et envoyer un message d'aide.
				if((args.length == 0)){
					MF.Help(player);
				}
				
			//Si le player ecris le /home puis un argument.
				if((args.length == 1 && !args[0].equalsIgnoreCase("sup") && !args[0].equalsIgnoreCase("set") && !args[0].equalsIgnoreCase("liste"))) {
				//Si existe dans le Fichier config
					if(config.getString(player.getName()+".Home."+args[0]) != null) {
						//Arrêt du compte à rebours déjà en cours pour ce player.
						if(Main.getInstance().IdTask.containsKey(player.getUniqueId())) { Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(player.getUniqueId())); }
						//Ajout du player dans un compte à rebours.
						Main.getInstance().CooldownTp.put(player.getUniqueId(), System.currentTimeMillis());
						
						//Le compte à rebours est une boucle de 5 secondes, exécutée toutes les 20 ticks (1 seconde).
						int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
							@Override
							public void run(){
								//Si le player appartient au CooldownTp
								if(Main.getInstance().CooldownTp.containsKey(player.getUniqueId())) {
									//Compte à rebour seras les 5 à 0.
									int cooldown = 5;
									
									//Temps restant en secondes : début du compte à rebours + cooldown - temps actuel.
									long remaining = ((Main.getInstance().CooldownTp.get(player.getUniqueId()) /1000) +cooldown) - (System.currentTimeMillis() / 1000);
									
									//Si il y à 5 seconde du compte à rebour.
									if(remaining == cooldown) {
										//Envoyer un message indiquant que le compte à rebour commence.
										
										if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.TP(0l).get(0)); }
										// Langue is matched with contains. A value holding both
										// codes sends both messages, and one holding neither sends
										// none.
										if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.TP(0l).get(0)); }
									}
									//Si le temps restant pour le Cooldowntp es plus grand que 0.
									if(remaining > 0) {
										//Afficher la particule et le message selon la version du serveur (1.8 ou plus récente).
											if (Bukkit.getServer().getVersion().contains("1.8")) {
												//les remaining seront du décompte (5,4,3,2,1) et auront une particule à chaque décompte.
												player.playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 100);
												
												if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { ActonBar.ActionBar(player, MF.TP(remaining).get(1)); }
												if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { ActonBar.ActionBar(player, ME.TP(remaining).get(1)); }
										    }
											else {
											  player.spawnParticle(Particle.REVERSE_PORTAL, player.getLocation(), 100);
												
												if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(MF.TP(remaining).get(1))); }
										   	    if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ME.TP(remaining).get(1))); }
										    }
											
										    //Envoyer un son dans l'oreille du joueur.
										    LS.Sound( player);
									    }
									
									//Si le temps est égal à 0, ou moins quand un tick arrive en retard.
									if(remaining <= 0) {
										//Supprimer le player du Cooldownntp.
										Main.getInstance().CooldownTp.remove(player.getUniqueId());

										//Et lui TP aux coordonner de son set home.
											String W = config.getString((player.getName()+".Home."+(args[0])+".Monde"));
											// The world is looked up by the name saved in Monde at
											// set time.
											World world = Bukkit.getWorld(W);
											double x = config.getDouble((player.getName()+".Home."+(args[0])+".x"));
											double z = config.getDouble((player.getName()+".Home."+(args[0])+".z"));
											double y = config.getDouble((player.getName()+".Home."+(args[0])+".y"));
											Location H = new Location(world, x, y, z);
										player.teleport(H);
										
										//Afficher la particule et le message selon la version du serveur (1.8 ou plus récente).
											if (Bukkit.getServer().getVersion().contains("1.8")) {
												player.playEffect(player.getLocation(), Effect.SMOKE , 1);
												
												if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { ActonBar.ActionBar(player, MF.TP(remaining).get(2)); }
												if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { ActonBar.ActionBar(player, ME.TP(remaining).get(2)); }
										    }
											else {
											    player.spawnParticle(Particle.SMOKE_LARGE, (player.getLocation()), 100);
											    
												if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(MF.TP(remaining).get(2))); }
										   	    if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ME.TP(remaining).get(2))); }
										    }
											

											//Et jouer le son pour le Téléportation au home.
										    LS.Sound( player);
										    
										    //Fin de la boucle.
										    Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(player.getUniqueId()));
										    }
									}
								}
							}, 0L, 20L);
						// Delay 0 still runs on a later tick of the main thread, so the id is
						// stored before the first run.
						Main.getInstance().IdTask.put(player.getUniqueId(), taskId);
					}
				//Sinon, le home n'existe pas : lui envoyer un message.
					else {

						if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.Home(args[0]).get(0)); }
						if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.Home(args[0]).get(0)); }
					}
				}
				
			//Si le player Ecris /home Set.
				if(args.length == 1 && args[0].contentEquals("set")) {

					if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.SetHome(null, player).get(0)); }
					if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.SetHome(null, player).get(0)); }
				}
			//Si le player ecris /home set "Home"
				if(args.length == 2 && args[0].contentEquals("set")) {
					//Si le nom n'existe pas déjà.
					if(config.getString(player.getName()+".Home."+(args[1])) == null) {
						
						//Si le nombre de homes est plus petit que le MaxHome.
						 if((homes.size() < Main.getInstance().getConfig().getInt("MaxHome"))) {		 	
							
							//Ajout du nouveau home suivi des homes existants.
							 map.put(player.getUniqueId(), args[1]);
							 // The new name goes first, then the existing ones, so Liste is
							 // ordered newest first.
							 L.add(map.get(player.getUniqueId()));
							 	if(homes != null) { L.addAll(homes); }
							 	
							//Cast tout sa dans une liste.
							config.set(player.getName()+".Liste", (List<String>)L);
							 	
							//Enregistrement du monde.
							config.set((player.getName()+".Home."+(args[1])+".Monde"), player.getWorld().getName());
						   	//Set Home x= à ta position en x et donc y, z.
							config.set((player.getName()+".Home."+(args[1])+".x"), player.getLocation().getX());
							config.set((player.getName()+".Home."+(args[1])+".y"), player.getLocation().getY());
							config.set((player.getName()+".Home."+(args[1])+".z"), player.getLocation().getZ());
							// A failed save is only printed. The success message below is still
							// sent.
							try {
								config.save(file);
							}
							catch (IOException ex) {
								ex.printStackTrace();
							}
							//clear de la liste
							map.remove(player.getUniqueId());
							L.clear();

							if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.SetHome(args[1], player).get(1)); }
							if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.SetHome(args[1], player).get(1)); }
					     } else {
					    	if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.SetHome(args[1], player).get(2)); }
							if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.SetHome(args[1], player).get(2)); }
					     }
					} else {
						 if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.SetHome(args[1], player).get(3)); }
						 if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.SetHome(args[1], player).get(3)); }
					     
					}                    
				}
				
				if(args.length == 1 && args[0].contentEquals("sup")) {
						if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.SupHome(null).get(0)); }
						if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.SupHome(null).get(0)); }
				}
				
				if(args.length == 2 && args[0].contentEquals("sup")) {
					if(config.getString(player.getName()+".Home."+(args[1])) != null) {
						List<String> HM = config.getStringList(player.getName()+".Liste");
						// Removes the first entry with that name.
						HM.remove(args[1]);
						config.set(player.getName()+".Liste", HM);
						// Null deletes the whole home section, coordinates and world included.
						config.set((player.getName()+".Home."+(args[1])), null);
						
						try {
							config.save(file);
						}
						catch (IOException ex) {
							ex.printStackTrace();
						}
						
						if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.SupHome(args[1]).get(1)); }
						if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.SupHome(args[1]).get(1)); }
						
					} else {
						if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.SupHome(args[1]).get(2)); }
						if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.SupHome(args[1]).get(2)); }
					}	
							
				}
				
				
			//Si le player ecris /home liste.
				if(args.length == 1 && args[0].contentEquals("liste")) {
					// An empty list gets the "no homes" message instead of the framed list.
					if (homes.size() !=0) {
						player.sendMessage("§7§m==================");
						player.sendMessage("");
						if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.ListeHome().get(1)); }
						if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.ListeHome().get(1)); }
						player.sendMessage("");
						
						for (String key:homes) {
							player.sendMessage("§f>> §6"+key);
						}
						player.sendMessage("");
						// Shows the count against MaxHome, for example "3/5".
						player.sendMessage("      §e"+homes.size()+"§f/§c"+Main.getInstance().getConfig().getInt("MaxHome"));
						player.sendMessage("§7§m==================");
					}else {
						if(Main.getInstance().getConfig().getString("Langue").contains("FR")) { player.sendMessage(MF.ListeHome().get(0)); }
						if(Main.getInstance().getConfig().getString("Langue").contains("EN")) { player.sendMessage(ME.ListeHome().get(0)); }
					}
				}
				return true;
			}
		}
		// False for console senders, so Bukkit also sends the command's usage text.
		return false;
	}
	
	

}
