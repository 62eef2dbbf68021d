/*
 * Runs the home command for players. With one word that is not a subcommand, it starts a delayed
 * teleport to the saved home of that name. With set, del, rename and list it edits or shows the
 * homes kept in the player's file from AccesFichierHome, where each home sits under Home.<name> as
 * a world name, x, y, z, yaw and pitch. The teleport is a repeating task that keeps its start time
 * in Main's CooldownTp map and its task id in IdTask, both keyed by player UUID, and uses them to
 * count down, check the destination, teleport and cancel itself. Message text comes from
 * AccesFichierMessage, with placeholders such as <HomeName> replaced before sending.
 */
package fr.norlaza.lh.Commandes;

import fr.norlaza.lh.Main;
import fr.norlaza.lh.Utility.Block.Block;
import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Menu.Liste_Home_Menu.ListeHome;
import fr.norlaza.lh.Utility.MultiVersion.ActonBar;
import fr.norlaza.lh.Utility.MultiVersion.Music;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Home
        implements CommandExecutor {
    /**
     * These helpers are created once per executor, but AFM.FM() and AFH.FM(player) are called
     * again at each use, so every message and home value is fetched when it is needed.
     */
    AccesFichierMessage AFM = new AccesFichierMessage();
    AccesFichierHome AFH = new AccesFichierHome();
    ListeHome LHome = new ListeHome();


    /**
     * The args.length blocks below are independent ifs rather than an else chain. Only length 3
     * passes two of them, and those two react to different first words: set and del in one, rename
     * in the other.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A non-player only gets the CMDErreur line on the console. The player test below then
        // fails, so the call reaches the final return false.
        if (!(sender instanceof Player)) {

            Bukkit.getConsoleSender().sendMessage(this.AFM.FM().getString("CMDErreur"));
        }
        if ((sender instanceof Player)) {
            Player player = (Player) sender;
            // config is written and saved; section is a second load, only read for its keys.
            FileConfiguration config = this.AFH.FM(player);
            ConfigurationSection section = this.AFH.FM(player);
            File file = this.AFH.getFile(player);
            if (command.getName().equalsIgnoreCase("home")) {
                if (player.hasPermission("cmd.home.life-h")) {
                    if (args.length == 0) {
                        player.sendMessage(this.AFM.FM().getString("InfoCmdHome"));
                    }
                    // Three or more words starting with set or del only get the usage hint. With
                    // four or more words, rename and any other first word get no reply at all.
                    if (args.length >= 3) {
                        if (args[0].equalsIgnoreCase("set")) {
                            player.sendMessage(this.AFM.FM().getString("InfoSetHome"));
                        }
                        if (args[0].equalsIgnoreCase("del")) {
                            player.sendMessage(this.AFM.FM().getString("InfoDelHome"));
                        }
                    }
                    if (args.length == 1) {
                        if (args[0].equalsIgnoreCase("set")) {
                            player.sendMessage(this.AFM.FM().getString("InfoSetHome"));
                        } else if (args[0].equalsIgnoreCase("del")) {
                            player.sendMessage(this.AFM.FM().getString("InfoDelHome"));
                        } else if (args[0].equalsIgnoreCase("rename")) {
                            player.sendMessage(this.AFM.FM().getString("InfoRenameHome"));
                        } else if (args[0].equalsIgnoreCase("list")) {
                            // The list inventory from ListeHome opens only when the file exists
                            // and holds at least one key under Home. Every other case gets
                            // NothingHome.
                            if (file.exists()) {
                                if (section.getConfigurationSection("Home").getKeys(false).size() != 0) {
                                    player.openInventory(LHome.Home(player));
                                } else {
                                    player.sendMessage(this.AFM.FM().getString("NothingHome"));
                                }

                            } else {
                                player.sendMessage(this.AFM.FM().getString("NothingHome"));
                            }

                        } else {
                            // Any single word other than set, del, rename or list is taken as a
                            // home name, because those four are matched first. A null here means
                            // nothing is stored under that name.
                            if (AFH.FM(player).getString("Home." + args[0]) == null) {
                                player.sendMessage(this.AFM.FM().getString("HomeNoExist").replace("<HomeName>", args[0]));
                                // Unlike most replies, an unknown name returns false, so Bukkit's
                                // usage text follows the HomeNoExist message.
                                return false;
                            }

                            // A countdown already running for this player is stopped, so only
                            // the new one goes on.
                            if (Main.getInstance().IdTask.containsKey(player.getUniqueId())) {
                                Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(player.getUniqueId()));
                            }
                            // The start time is overwritten even if an entry already exists, so
                            // running the command again restarts the five-second countdown.
                            Main.getInstance().CooldownTp.put(player.getUniqueId(), System.currentTimeMillis());

                            // Ticks once per second until the countdown ends or an unsafe destination cancels it
                            int id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
                                public void run() {

                                    // The home is looked up through AFH.FM(player) on every tick
                                    // rather than once before scheduling.
                                    World world = Bukkit.getWorld(AFH.FM(player).getString("Home." + args[0] + ".Monde"));
                                    double x = AFH.FM(player).getDouble("Home." + args[0] + ".x");
                                    double y = AFH.FM(player).getDouble("Home." + args[0] + ".y");
                                    double z = AFH.FM(player).getDouble("Home." + args[0] + ".z");
                                    // Yaw and pitch are saved as floats and read back whole, so a
                                    // saved yaw of 37.8 stays 37.8.
                                    float yaw = (float) AFH.FM(player).getDouble("Home." + args[0] + ".yaw");
                                    float pitch = (float) AFH.FM(player).getDouble("Home." + args[0] + ".pitch");
                                    Location location = new Location(world, x, y, z, yaw, pitch);
                                    // Once the entry is gone from CooldownTp, a tick does nothing.
                                    if (Main.getInstance().CooldownTp.containsKey(player.getUniqueId())) {
                                        int Seconds = 5;
                                        // Remaining whole seconds, with both times truncated to
                                        // seconds before subtracting. For example, a start of
                                        // 12,400 ms gives 12 + 5 − 12 = 5 on the first tick and 0
                                        // once the clock reaches 17,000 ms, or less on a late tick.
                                        long timeleft = (Main.getInstance().CooldownTp.get(player.getUniqueId()) / 1000L + Seconds - System.currentTimeMillis() / 1000L);
                                        // Only a tick that falls in the same whole second as the
                                        // start sees 5. For example, a start at 12,999 ms with its
                                        // first tick at 13,049 ms already gives 12 + 5 − 13 = 4,
                                        // so DontMoveAndWait is skipped and the countdown shows 4
                                        // first. The return also skips the safety scan on that
                                        // tick.
                                        if (timeleft == Seconds) {

                                            player.sendMessage(AFM.FM().getString("DontMoveAndWait"));
                                            return;
                                        }

                                        if (timeleft > 0L) {

                                            // A version string containing 1.8 sends the action bar
                                            // through the ActonBar helper. Other versions use the
                                            // Spigot chat API with ChatMessageType.ACTION_BAR.
                                            if (Bukkit.getServer().getVersion().contains("1.8")) {
                                                ActonBar.ActionBar(player, AFM.FM().getString("Wait").replace("<seconds>", String.valueOf(timeleft)));
                                            } else {
                                                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(AFM.FM().getString("Wait").replace("<seconds>", String.valueOf(timeleft))));
                                            }
                                            // Music.Sond() is used by position: entry 0 for each
                                            // countdown tick, entry 1 for a dangerous destination,
                                            // and entry 2 on arrival. Each entry must be a Sound
                                            // constant name, because Sound.valueOf throws on any
                                            // other text.
                                            player.playSound(player.getLocation(), Sound.valueOf(Music.Sond().get(0)), 10.0F, 1.0F);

                                            // The scan runs on every tick that still has time
                                            // left, so a destination that turns unsafe during the
                                            // countdown is caught on the next tick. Creative
                                            // players and a false SpawnProtecte skip it.
                                            if (Main.getInstance().getConfig().getBoolean("SpawnProtecte") && player.getGameMode() != GameMode.CREATIVE) {
                                                int numHoles = 0;

                                                // Walks the column of the home's block from four
                                                // above to four below, top down. The offsets i are
                                                // -4 to 4, and the home block itself is i = 0.
                                                for (int i = 4; i >= -4; i--) {
                                                    Material block = location.getWorld().getBlockAt(location.getBlockX(), location.getBlockY() + i, location.getBlockZ()).getType();

                                                    if ((i < 0) && (
                                                            block == Material.AIR)) {
                                                        numHoles++;
                                                    }
                                                    // numHoles counts only the air blocks below the
                                                    // home, so it can reach 4 only at i = -4, when every
                                                    // one of the four blocks below is air. With the home
                                                    // at y 64, air at 63 to 60 triggers this branch,
                                                    // while air at 63, 62 and 60 with stone at 61 does
                                                    // not.
                                                    if ((i < 0) && (numHoles == 4)) {

                                                        if (Bukkit.getServer().getVersion().contains("1.8")) {
                                                            ActonBar.ActionBar(player, AFM.FM().getString("TeleportationDangerous").replace("<block>", AFM.FM().getString("HoleInHome")));
                                                        } else {
                                                            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(AFM.FM().getString("TeleportationDangerous").replace("<block>", AFM.FM().getString("HoleInHome"))));
                                                        }
                                                        player.playSound(player.getLocation(), Sound.valueOf(Music.Sond().get(1)), 10.0F, 1.0F);

                                                        // In the hole case the player is warned but still
                                                        // teleported, and the countdown ends early.
                                                        player.teleport(location);
                                                        Main.getInstance().CooldownTp.remove(player.getUniqueId());
                                                        // The id is read from IdTask, where it is stored
                                                        // after scheduling below. A missing entry would fail
                                                        // when it is unboxed.
                                                        Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(player.getUniqueId()));
                                                        break;
                                                    }
                                                    boolean breakLoop = false;
                                                    for (String B_list : Block.Blocks()) {
                                                        // An entry stops the countdown only when the scanned
                                                        // block is that material and at least one of these
                                                        // holds: the block under the home is air, the block
                                                        // under the home is that material, or the home block
                                                        // is that material. For example, with LAVA listed,
                                                        // lava two blocks above a home that stands in air on
                                                        // stone is passed over, but the same lava over a
                                                        // home with air beneath it stops the teleport. Each
                                                        // entry must name a Material, because valueOf throws
                                                        // otherwise.
                                                        if (((location.getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR) && (location.getBlock().getRelative(BlockFace.DOWN).getType() != Material.valueOf(B_list)) && (location.getBlock().getType() != Material.valueOf(B_list))) || (block != Material.valueOf(B_list))) {

                                                            continue;
                                                        }

                                                        if (Bukkit.getServer().getVersion().contains("1.8")) {
                                                            ActonBar.ActionBar(player, AFM.FM().getString("TeleportationDangerous").replace("<block>", B_list));
                                                        } else {
                                                            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(AFM.FM().getString("TeleportationDangerous").replace("<block>", B_list)));
                                                        }
                                                        player.playSound(player.getLocation(), Sound.valueOf(Music.Sond().get(1)), 10.0F, 1.0F);

                                                        // This branch ends the countdown without
                                                        // teleporting. Removing the cooldown first means no
                                                        // further tick can act even before the cancel takes
                                                        // effect.
                                                        Main.getInstance().CooldownTp.remove(player.getUniqueId());
                                                        Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(player.getUniqueId()));
                                                        breakLoop = true;
                                                        break;
                                                    }

                                                    // Leaves the column scan at the first match. The
                                                    // tick then reaches the timeleft <= 0 test, which is
                                                    // false here because timeleft is still positive.
                                                    if (breakLoop) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        if (timeleft <= 0L) {

                                            if (Bukkit.getServer().getVersion().contains("1.8")) {
                                                ActonBar.ActionBar(player, AFM.FM().getString("TeleportationOk"));
                                            } else {
                                                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(AFM.FM().getString("TeleportationOk")));
                                            }
                                            // The cooldown entry is removed before the teleport,
                                            // and the task cancels itself last, using the id kept
                                            // in IdTask.
                                            Main.getInstance().CooldownTp.remove(player.getUniqueId());

                                            player.teleport(location);
                                            // The sound is played at the player's location after
                                            // the teleport, so it sounds at the destination.
                                            player.playSound(player.getLocation(), Sound.valueOf(Music.Sond().get(2)), 10.0F, 1.0F);
                                            Bukkit.getScheduler().cancelTask(Main.getInstance().IdTask.get(player.getUniqueId()));
                                            return;
                                        }
                                    }
                                }
                            }, 0L, 20L);
                            // The id is stored after scheduling. A sync task runs on the main
                            // thread, the same thread as this method, so its first tick comes only
                            // after this put, and the cancelTask calls inside run find the id.
                            Main.getInstance().IdTask.put(player.getUniqueId(), id);
                        }
                    }

                    if (args.length == 2) {
                        if (args[0].equalsIgnoreCase("list")) {
                            player.sendMessage(this.AFM.FM().getString("InfoListHome"));
                        }
                        if (args[0].equalsIgnoreCase("set")) {
                            // A name already present gets HomeExist, so set never overwrites a
                            // home.
                            if (AFH.FM(player).getString("Home." + args[1]) == null) {

                                // A new home is refused once the count reaches MaxHome.
                                if (section.getConfigurationSection("Home").getKeys(false).size() < Main.getInstance().getConfig().getInt("MaxHome")) {

                                    // The name is used as part of the config path. With Bukkit's
                                    // default '.' separator, a name like a.b is stored two levels
                                    // deep under Home.a.
                                    config.set("Home." + args[1] + ".Monde", player.getWorld().getName());
                                    config.set("Home." + args[1] + ".x", player.getLocation().getX());
                                    config.set("Home." + args[1] + ".y", player.getLocation().getY());
                                    config.set("Home." + args[1] + ".z", player.getLocation().getZ());
                                    config.set("Home." + args[1] + ".yaw", player.getLocation().getYaw());
                                    config.set("Home." + args[1] + ".pitch", player.getLocation().getPitch());
                                    // If saving throws, the stack trace is printed and the HomeSet
                                    // message below is still sent.
                                    try {
                                        config.save(file);
                                    } catch (IOException e) {

                                        e.printStackTrace();
                                    }
                                    // Coordinates are inserted as full doubles, so a position such
                                    // as 12.3456789 appears with all its digits.
                                    player.sendMessage(this.AFM.FM().getString("HomeSet").replace("<HomeName>", args[1]).replace("<World>", player.getWorld().getName()).replace("<x>", String.valueOf(player.getLocation().getX())).replace("<y>", String.valueOf(player.getLocation().getY())).replace("<z>", String.valueOf(player.getLocation().getZ())));
                                } else {
                                    player.sendMessage(this.AFM.FM().getString("MaxHome").replace("<HomeSize>", String.valueOf(section.getConfigurationSection("Home").getKeys(false).size())).replace("<MaxHome>", Main.getInstance().getConfig().getString("MaxHome")));
                                }
                            } else {
                                player.sendMessage(this.AFM.FM().getString("HomeExist").replace("<HomeName>", args[1]));
                            }
                        } else if (args[0].equalsIgnoreCase("del")) {
                            if (AFH.FM(player).getString("Home." + args[1]) == null) {
                                player.sendMessage(this.AFM.FM().getString("HomeNoExist").replace("<HomeName>", args[1]));
                                return false;
                            }
                            // Setting the path to null removes the whole Home.<name> section at
                            // once, including all six fields.
                            config.set("Home." + args[1], null);
                            try {
                                config.save(file);
                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                            player.sendMessage(this.AFM.FM().getString("HomeDel").replace("<HomeName>", args[1]));
                        }
                        if (args[0].equalsIgnoreCase("rename")) {
                            // Two words after rename only get the hint, with <nom> replaced by the
                            // given name.
                            player.sendMessage(this.AFM.FM().getString("InfoRenameHome").replace("<nom>", args[1]));
                        }
                    }

                    if ((args.length == 3) &&
                            (args[0].equalsIgnoreCase("rename"))) {
                        // A rename to the same name fails the second check, because the target
                        // already exists, and gets HomeExist.
                        if (AFH.FM(player).getString("Home." + args[1]) != null) {
                            if (AFH.FM(player).getString("Home." + args[2]) == null) {
                                String world = AFH.FM(player).getString("Home." + args[1] + ".Monde");
                                double x = AFH.FM(player).getDouble("Home." + args[1] + ".x");
                                double y = AFH.FM(player).getDouble("Home." + args[1] + ".y");
                                double z = AFH.FM(player).getDouble("Home." + args[1] + ".z");
                                // Yaw and pitch are copied as doubles, while set stores the float
                                // values straight from the location.
                                double yaw = AFH.FM(player).getDouble("Home." + args[1] + ".yaw");
                                double pitch = AFH.FM(player).getDouble("Home." + args[1] + ".pitch");
                                config.set("Home." + args[2] + ".Monde", world);
                                config.set("Home." + args[2] + ".x", x);
                                config.set("Home." + args[2] + ".y", y);
                                config.set("Home." + args[2] + ".z", z);
                                config.set("Home." + args[2] + ".yaw", yaw);
                                config.set("Home." + args[2] + ".pitch", pitch);
                                // The new entry is written before the old one is removed, and a
                                // single save then stores both changes together.
                                config.set("Home." + args[1], null);
                                try {
                                    config.save(file);
                                } catch (IOException e) {

                                    e.printStackTrace();
                                }
                                player.sendMessage((this.AFM.FM().getString("RenameHome")).replace("<lastename>", args[1]).replace("<newname>", args[2]));
                            } else {
                                player.sendMessage(this.AFM.FM().getString("HomeExist").replace("<HomeName>", args[2]));
                            }
                        } else {
                            player.sendMessage(this.AFM.FM().getString("HomeNoExist").replace("<HomeName>", args[1]));
                        }
                    }
                    // Every permitted path returns true here, except the two unknown-name cases
                    // that return false earlier.
                    return true;
                } else {
                    player.sendMessage(this.AFM.FM().getString("Permission"));
                }
            }
        }
        // Console senders and players without the permission end here with false, which Bukkit
        // takes as a usage error, so it also sends the command's usage text if one is defined.
        return false;
    }
}
