package fr.norlaza.lh.Utility.BStats;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Le même Metrics, sous le nom que BStatsCheck utilise pour les autres versions du serveur.
 */
public class Metrics1_8 extends Metrics {

    public Metrics1_8(JavaPlugin plugin, int serviceId) {
        super(plugin, serviceId);
    }
}
