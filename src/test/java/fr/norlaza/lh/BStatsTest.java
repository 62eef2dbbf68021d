/*
 * Checks that enabling the plugin starts bStats by reading serverUuid from the bStats config.yml
 * that sits beside the plugin's data folder.
 */
package fr.norlaza.lh;

import static org.junit.Assert.assertNotNull;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/**
 * bStats démarré par Main.
 */
public class BStatsTest extends ServeurDeTest {

    @Test
    public void bStatsDemarreALActivation() {
        File config = new File(dossierPlugin().getParentFile(), "bStats/config.yml");
        assertNotNull(YamlConfiguration.loadConfiguration(config).getString("serverUuid"));
    }
}
