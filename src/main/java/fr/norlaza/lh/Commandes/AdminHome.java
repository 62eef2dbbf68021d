/*
 * Handles the ahome admin command, which lets a permitted player list, create, delete and rename
 * homes stored in another player's home file. Arguments are dispatched by count: none or one word
 * prints help text or reloads the main config, two words open a list menu for the named player,
 * and three or more edit entries under that player's Home section. Each home is a subsection of
 * Home keyed by its name, holding Monde, x, y, z, yaw and pitch, and every edit changes the loaded
 * configuration and then saves it back to the target's file. Messages are read by key from AFM and
 * filled by plain text replacement of placeholders such as <target> and <HomeName>.
 */
package fr.norlaza.lh.Commandes;

import fr.norlaza.lh.Main;
import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Fichier.CheckFichierPlugin;
import fr.norlaza.lh.Utility.Menu.Liste_Home_Admin.ListeHomeAdmin;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Stateless apart from the helper fields and the static Target map, so one instance can serve
 * every call of the command.
 */
public class AdminHome implements CommandExecutor {

    /**
     * Helpers built once per executor; AFM supplies message text, AFH the target's home
     * configuration and file, LHome the list inventory.
     */
    AccesFichierMessage AFM = new AccesFichierMessage();
    AccesFichierHome AFH = new AccesFichierHome();
    ListeHomeAdmin LHome = new ListeHomeAdmin();

    // Player currently browsing another player's homes -> name of that target player
    public static Map<UUID, String> Target = new HashMap<>();

    /**
     * Returns true once a permitted player has used ahome, even when the subcommand is unknown,
     * and false otherwise.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // A console sender gets the CMDErreur text and then skips the player block below, reaching
        // the final return false.
        if(!(sender instanceof Player)){
            Bukkit.getConsoleSender().sendMessage(AFM.FM().getString("CMDErreur"));
        }

        if(sender instanceof Player){
            Player p = (Player) sender;

            // Both the command name and the permission cmd.ahome.life-h must match; if either
            // fails nothing is sent and the method returns false.
            if(cmd.getName().equalsIgnoreCase("ahome") && p.hasPermission("cmd.ahome.life-h")){
                if(args.length == 0){
                    p.sendMessage(AFM.FM().getString("InfoCmdHomeAdmin"));
                } else if (args.length == 1) {
                    // A single recognised word only prints its usage text; an unknown word sends
                    // nothing.
                    if(args[0].equalsIgnoreCase("set")){
                        p.sendMessage(AFM.FM().getString("InfoSetHomeAdmin"));
                    } else if (args[0].equalsIgnoreCase("del")) {
                        p.sendMessage(AFM.FM().getString("InfoDelHomeAdmin"));
                    } else if (args[0].equalsIgnoreCase("rename")) {
                        p.sendMessage(AFM.FM().getString("InfoRenameHomeAdmin"));
                    } else if (args[0].equalsIgnoreCase("list")) {
                        p.sendMessage(AFM.FM().getString("InfoListHomeAdmin"));
                    }
                    // Checked as a separate if, so reload is the one single-word action that
                    // changes state; MaxHome used by set is read from this config, so a new limit
                    // applies from the next set.
                    if(args[0].equalsIgnoreCase("reload")){
                        Main.getInstance().reloadConfig();
                        p.sendMessage(AFM.FM().getString("reload"));
                    }

                } else if (args.length == 2) {
                    // The target is looked up by name, and its file is found through AFH whether
                    // or not that player is online.
                    OfflinePlayer Target = Bukkit.getServer().getOfflinePlayer(args[1]);
                    ConfigurationSection FileHome = AFH.FM(Target);
                    File Home = AFH.getFile(Target);

                    // With two words only list does anything; other words end silently with true.
                    if(args[0].equalsIgnoreCase("list")){

                        if(Home.exists()) {
                            // The admin's entry is recorded before the emptiness checks, so it is
                            // also left in place when no menu opens.
                            AdminHome.Target.put(p.getUniqueId(), Target.getName());
                            // A null here means the file has no Home entry; CheckNull is then run
                            // for the target and the admin is told there are no homes.
                            if(FileHome.getString("Home") == null){
                                CheckFichierPlugin.CheckNull(Target);
                                p.sendMessage(AFM.FM().getString("NothingHomeAdmin").replace("<target>", Target.getName()));
                                return false;
                            }
                            // getKeys(false) counts only direct children of Home, i.e. home names;
                            // a Home holding maison and mine gives 2 and the menu opens.
                            if(Home.exists() && FileHome.getConfigurationSection("Home").getKeys(false).size() == 0){
                                p.sendMessage(AFM.FM().getString("NothingHomeAdmin").replace("<target>", Target.getName()));
                            }else {
                                p.openInventory(LHome.Home(p, Target));
                            }
                        }else{
                            p.sendMessage(AFM.FM().getString("PlayerNotFile").replace("<target>", Target.getName()));
                        }
                    }
                } else if (args.length >= 3) {
                    // Words past the fourth are ignored; only rename reads args[3].
                    OfflinePlayer Target = Bukkit.getServer().getOfflinePlayer(args[1]);
                    // An existing file without a Home section gets one before it is read below.
                    CheckFichierPlugin.CheckNull(Target);
                    // FichierHome is what gets changed and saved, while FileHome is only read to
                    // count the existing homes.
                    FileConfiguration FichierHome = AFH.FM(Target);
                    ConfigurationSection FileHome = AFH.FM(Target);
                    File Home = AFH.getFile(Target);

                    // Deletion sets the whole Home.<name> subsection to null, removing all six
                    // fields at once.
                    if(args[0].equalsIgnoreCase("del")) {

                        if(Home.exists()) {
                            if (FichierHome.getString("Home." + args[2]) != null) {
                                FichierHome.set("Home." + args[2], null);
                                try {
                                    // A failed save only prints the stack trace; the success
                                    // message below is still sent.
                                    FichierHome.save(Home);
                                } catch (IOException E) {
                                    E.printStackTrace();
                                }
                                p.sendMessage(AFM.FM().getString("DeleteHomeAdmin").replace("<target>", Target.getName()).replace("<HomeName>", args[2]));
                            } else {
                                p.sendMessage(AFM.FM().getString("HomeNoExistAdmin").replace("<target>", Target.getName()).replace("<HomeName>", args[2]));
                            }
                        }else{
                            p.sendMessage(AFM.FM().getString("PlayerNotFile").replace("<target>", Target.getName()));
                        }
                    }
                    if(args[0].equalsIgnoreCase("set")) {

                        if(Home.exists()) {
                            // A name already present is refused with HomeExistAdmin instead of
                            // being overwritten.
                            if (FichierHome.getString("Home." + args[2]) == null) {
                                // The new home is refused once the current count reaches
                                // MaxHome from the main config. This line needs a Home section to
                                // exist in the target's file.
                                if (FileHome.getConfigurationSection("Home").getKeys(false).size() < Main.getInstance().getConfig().getInt("MaxHome")) {
                                    // The home takes the admin's own current position and world.
                                    // With MaxHome 3, a file holding two homes passes 2 < 3 and
                                    // gets this third one, while a fourth attempt sees 3 and gets
                                    // MaxHomeAdmin.
                                    FichierHome.set("Home." + args[2] + ".Monde", p.getWorld().getName());
                                    FichierHome.set("Home." + args[2] + ".x", p.getLocation().getX());
                                    FichierHome.set("Home." + args[2] + ".y", p.getLocation().getY());
                                    FichierHome.set("Home." + args[2] + ".z", p.getLocation().getZ());
                                    FichierHome.set("Home." + args[2] + ".yaw", p.getLocation().getYaw());
                                    FichierHome.set("Home." + args[2] + ".pitch", p.getLocation().getPitch());
                                    try {
                                        FichierHome.save(Home);
                                    } catch (IOException E) {
                                        E.printStackTrace();
                                    }
                                    // Coordinates go into the message as full doubles from
                                    // String.valueOf, without rounding.
                                    p.sendMessage(AFM.FM().getString("HomeSetAdmin").replace("<target>", Target.getName())
                                            .replace("<HomeName>", args[2])
                                            .replace("<World>", p.getWorld().getName())
                                            .replace("<x>", String.valueOf(p.getLocation().getX()))
                                            .replace("<y>", String.valueOf(p.getLocation().getY()))
                                            .replace("<z>", String.valueOf(p.getLocation().getZ())));
                                } else {
                                    // The limit is inserted as the raw config string, next to the
                                    // current count.
                                    p.sendMessage(AFM.FM().getString("MaxHomeAdmin").replace("<target>", Target.getName())
                                            .replace("<HomeSize>", String.valueOf(FileHome.getConfigurationSection("Home").getKeys(false).size()))
                                            .replace("<MaxHome>", Main.getInstance().getConfig().getString("MaxHome")));
                                }
                            } else {
                                p.sendMessage(AFM.FM().getString("HomeExistAdmin").replace("<target>", Target.getName()).replace("<HomeName>", args[2]));
                            }
                        }else{
                            p.sendMessage(AFM.FM().getString("PlayerNotFile").replace("<target>", Target.getName()));
                        }
                    }
                    // Rename needs a fourth word for the new name; with exactly three words only
                    // the usage text is sent.
                    if(args[0].equalsIgnoreCase("rename") && args.length == 3){
                        p.sendMessage(AFM.FM().getString("InfoRenameHomeAdmin"));
                    } else if(args[0].equalsIgnoreCase("rename")){
                        if(Home.exists()) {
                            if(FichierHome.getString("Home."+ args[2]) != null) {
                                // The new name must be free, so an existing home is never
                                // overwritten by a rename.
                                if (FichierHome.getString("Home." + args[3]) == null) {
                                    // The six fields are copied under the new name and only then
                                    // is the old subsection removed; getDouble gives 0 for a
                                    // missing number, and yaw and pitch come back as doubles
                                    // rather than the floats that set stores.
                                    String world = FichierHome.getString("Home." + args[2] + ".Monde");
                                    double x = FichierHome.getDouble("Home." + args[2] + ".x");
                                    double y = FichierHome.getDouble("Home." + args[2] + ".y");
                                    double z = FichierHome.getDouble("Home." + args[2] + ".z");
                                    double yaw = FichierHome.getDouble("Home." + args[2] + ".yaw");
                                    double pitch = FichierHome.getDouble("Home." + args[2] + ".pitch");
                                    FichierHome.set("Home." + args[3] + ".Monde", world);
                                    FichierHome.set("Home." + args[3] + ".x", x);
                                    FichierHome.set("Home." + args[3] + ".y", y);
                                    FichierHome.set("Home." + args[3] + ".z", z);
                                    FichierHome.set("Home." + args[3] + ".yaw", yaw);
                                    FichierHome.set("Home." + args[3] + ".pitch", pitch);
                                    FichierHome.set("Home." + args[2], null);
                                    try {
                                        FichierHome.save(Home);
                                    } catch (IOException E) {
                                        E.printStackTrace();
                                    }
                                 // The <lastename> placeholder is spelled to match the key used in
                                 // the messages file.
                                 p.sendMessage(AFM.FM().getString("RenameHomeAdmin").replace("<target>", Target.getName()).replace("<lastename>", args[2]).replace("<newname>", args[3]));
                                } else {
                                    p.sendMessage(AFM.FM().getString("HomeExistAdmin").replace("<target>", Target.getName()).replace("<HomeName>", args[3]));
                                }
                            }else{
                                p.sendMessage(AFM.FM().getString("HomeNoExistAdmin").replace("<target>", Target.getName()).replace("<HomeName>", args[2]));
                            }
                        }else{
                            p.sendMessage(AFM.FM().getString("PlayerNotFile").replace("<target>", Target.getName()));
                        }
                    }
                }
                // Reached after any branch for a permitted ahome sender, including ones that sent
                // nothing.
                return true;
            }

        }

        // Console senders and players without the permission end here with false. Bukkit takes
        // false as a failed command and may then send the usage text from plugin.yml.
        return false;
    }
}
