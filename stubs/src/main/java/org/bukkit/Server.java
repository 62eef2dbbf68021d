// Stand-in, not a Minecraft server: the core of the stand-in server (stubs/). It holds the worlds, players,
// commands and plug-ins, ticks its main thread 20 times a second, and prints what each player is shown.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface, but this is a concrete class with fixed answers: the name
 * Spigot, online mode off and one world. It also has its own methods join, quit, start, runOnMain
 * and stop, which drive the players, the tick loop and what is printed. Until start is called,
 * runOnMain runs each job at once on the calling thread.
 */
public class Server {
    private final String version;
    private final PrintStream out;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager;
    private final CraftScheduler scheduler = new CraftScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile Thread mainThread;
    private volatile boolean running;

    /**
     * A server whose plug-ins keep their folders in folder/plugins, and whose version string
     * names the Minecraft version given, as a Spigot server's does.
     */
    public Server(File folder, String minecraftVersion, PrintStream out) {
        this.version = "git-Spigot-standin (MC: " + minecraftVersion + ")";
        this.out = out;
        this.pluginManager = new PluginManager(this, new File(folder, "plugins"));
        worlds.put("world", new World("world"));
        Bukkit.setServer(this);
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return "Spigot";
    }

    /**
     * Always false here, so every player gets the UUID from offlineUuid, where a real server reads
     * this from its configuration.
     */
    public boolean getOnlineMode() {
        return false;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public CraftPlayer getOnlinePlayer(String name) {
        return players.get(name);
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        CraftPlayer online = players.get(name);
        if (online != null) {
            return online;
        }
        UUID uuid = offlineUuid(name);
        return new OfflinePlayer() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public UUID getUniqueId() {
                return uuid;
            }
        };
    }

    /** The UUID an offline-mode server gives a name. */
    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public World getWorld(String name) {
        return name == null ? null : worlds.get(name);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public void registerCommand(PluginCommand command) {
        commands.put(command.getName().toLowerCase(), command);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Only commands added through registerCommand are found here: a real server also has
        // built-in commands and aliases.
        String[] parts = commandLine.trim().split(" +");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            report("Unhandled exception executing command '" + commandLine + "'", e);
            return false;
        }
    }

    /** Prints one thing shown to a player or the console, as "[who] what: text". */
    public synchronized void show(String who, String what, String text) {
        out.println("[" + who + "] " + what + ": " + text);
    }

    public synchronized void report(String message, Throwable error) {
        out.println("[serveur] " + message);
        error.printStackTrace(out);
    }

    public CraftPlayer join(String name, boolean op) {
        CraftPlayer player = new CraftPlayer(this, name, offlineUuid(name), op,
                new Location(worlds.get("world"), 0.5, 64, 0.5));
        players.put(name, player);
        show(name, "join", op ? "op" : "not op");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        // No PlayerQuitEvent is called here, unlike a real server, so listeners never hear of the
        // quit.
        CraftPlayer player = players.remove(name);
        if (player != null) {
            show(name, "quit", "left the game");
        }
    }

    /** Starts the main thread: each tick runs what was handed to it, then the due tasks. */
    public void start() {
        running = true;
        mainThread = new Thread(() -> {
            long tick = 0;
            long next = System.nanoTime();
            while (running) {
                tick++;
                for (Runnable job; (job = queue.poll()) != null; ) {
                    job.run();
                }
                scheduler.heartbeat(tick);
                next += 50_000_000L;
                long sleep = next - System.nanoTime();
                if (sleep > 0) {
                    try {
                        Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "Server thread");
        mainThread.setDaemon(true);
        mainThread.start();
    }

    /** Runs the job on the main thread and waits for it; an exception in it is printed. */
    public void runOnMain(Runnable job) {
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                job.run();
            } catch (RuntimeException e) {
                report("Exception on the main thread", e);
            }
        }, null);
        if (Thread.currentThread() == mainThread || mainThread == null) {
            task.run();
        } else {
            queue.add(task);
        }
        try {
            task.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        runOnMain(pluginManager::disablePlugins);
        running = false;
    }
}
