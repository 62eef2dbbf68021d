/*
 * Registers bStats metrics for the plugin with two pie charts, "check_update" and "langue_check",
 * which report the CheckUpdate and Langue config values. The server version string picks which
 * metrics class is built. Each chart's Callable reads the config each time it is called, so the
 * reported values follow later config changes rather than the values at registration.
 */
package fr.norlaza.lh.Utility.BStats;

import fr.norlaza.lh.Main;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;

public class BStatsCheck {

    public static void Check(){
        int PluginId = 9109;


        // This is a plain substring test, so "1.16.5" selects Metrics; any version string
        // containing none of 1.13–1.16, such as 1.8 or 1.12, goes to Metrics1_8.
        if(Bukkit.getServer().getVersion().contains("1.16") || Bukkit.getServer().getVersion().contains("1.15") || Bukkit.getServer().getVersion().contains("1.14") || Bukkit.getServer().getVersion().contains("1.13")) {
            Metrics metrics = new Metrics(Main.getInstance(), PluginId);

            metrics.addCustomChart(new Metrics.SimplePie("check_update", new Callable<String>() {
                @Override
                public String call() {
                    return Main.getInstance().getConfig().getString("CheckUpdate");
                }
            }));
            metrics.addCustomChart(new Metrics.SimplePie("langue_check", new Callable<String>() {
                @Override
                public String call() {
                    return Main.getInstance().getConfig().getString("Langue");
                }
            }));

        }else{
            // Same two charts as above, built with Metrics1_8's own SimplePie type.
            Metrics1_8 metrics = new Metrics1_8(Main.getInstance(), PluginId);

            metrics.addCustomChart(new Metrics1_8.SimplePie("check_update", new Callable<String>() {
                @Override
                public String call() {
                    return Main.getInstance().getConfig().getString("CheckUpdate");
                }
            }));
            metrics.addCustomChart(new Metrics1_8.SimplePie("langue_check", new Callable<String>() {
                @Override
                public String call() {
                    return Main.getInstance().getConfig().getString("Langue");
                }
            }));
        }


    }

}
