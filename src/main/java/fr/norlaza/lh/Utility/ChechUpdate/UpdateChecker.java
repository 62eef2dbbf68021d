/*
 * Asks the Spigot legacy update API for the latest version string of a fixed resource, off the
 * server thread, and hands the first whitespace-separated token of the reply to a caller-supplied
 * consumer.
 */
package fr.norlaza.lh.Utility.ChechUpdate;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class UpdateChecker {

    private Plugin plugin;
    private int resourceId;
    public UpdateChecker(Plugin plugin, int resourceId){
        this.plugin = plugin;
        // The resource id is fixed; the argument is not used
        this.resourceId = 81172;
    }

    public void getVersion(final Consumer<String> consumer){
        // Because the request runs in an async task, the consumer is called on that worker thread,
        // not on the server thread.
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, ()->{
            try (InputStream stream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + this.resourceId).openStream(); Scanner scanner = new Scanner(stream)){
                // An empty reply means the consumer is never called.
                if (scanner.hasNext()){
                    consumer.accept(scanner.next());
                }
            } catch (IOException ex){
                System.out.println("-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-");
                System.out.println(" ");
                System.out.println("                Impossible de rechercher la mises a jour: ");
                System.out.println("       " + ex.getMessage());
                System.out.println(" ");
                System.out.println("-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-_-");
            }
        });
    }
}
