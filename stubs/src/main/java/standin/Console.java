// Stand-in, not a Minecraft server: the console of the stand-in server (stubs/). Started in a folder whose
// plugins/ holds the plug-in jar, it enables the plug-in and reads lines (README lists them):
//   join <player> [op] | quit <player> | <player> /<command> | /<command> | move <player> <x> <y> <z>
//   click <player> <slot> [drop] | block <x> <y> <z> <MATERIAL> | gamemode <player> <mode>
//   perm <player> <permission> true|false | wait <seconds> | stop
// The Minecraft version is the system property standin.version (1.16.5 if unset).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class Console {
    private final Server server;

    public Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        WebApi.install();
        Server server = new Server(new File("."), System.getProperty("standin.version", "1.16.5"), System.out);
        server.getPluginManager().loadPlugins();
        server.start();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            console.line(line);
        }
        server.stop();
        System.exit(0);
    }

    /** Runs one console line on the main thread and waits for it; "wait" waits on the console's own thread. */
    public void line(String line) throws InterruptedException {
        String[] words = line.trim().split(" +");
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("wait")) {
            Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
            return;
        }
        server.runOnMain(() -> run(line.trim(), words));
    }

    private void run(String line, String[] words) {
        switch (words[0]) {
            case "join":
                server.join(words[1], words.length > 2 && words[2].equals("op"));
                return;
            case "quit":
                server.quit(words[1]);
                return;
            case "move":
                player(words[1]).move(new Location(player(words[1]).getWorld(), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                return;
            case "click":
                player(words[1]).click(Integer.parseInt(words[2]), words.length > 3 && words[3].equals("drop"));
                return;
            case "block":
                server.getWorlds().get(0).setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                        Integer.parseInt(words[3]), Material.valueOf(words[4].toUpperCase()));
                server.show("world", "block " + words[1] + " " + words[2] + " " + words[3], words[4].toUpperCase());
                return;
            case "gamemode":
                player(words[1]).setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                return;
            case "perm":
                player(words[1]).setPermission(words[2], Boolean.parseBoolean(words[3]));
                return;
            default:
                if (line.startsWith("/")) {
                    server.dispatchCommand(server.getConsoleSender(), line.substring(1));
                } else if (words.length > 1 && words[1].startsWith("/")) {
                    server.dispatchCommand(player(words[0]), line.substring(line.indexOf('/') + 1));
                } else {
                    server.show("console", "unknown line", line);
                }
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = server.getOnlinePlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }
}
