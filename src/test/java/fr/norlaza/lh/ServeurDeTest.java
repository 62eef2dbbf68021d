package fr.norlaza.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Console;
import standin.WebApi;

/**
 * Le serveur de remplacement (stubs/) avec le plugin chargé depuis son plugin.yml, piloté par les lignes de sa console.
 */
public abstract class ServeurDeTest {

    @Rule
    public TemporaryFolder dossier = new TemporaryFolder();

    protected Server serveur;
    private Console console;
    private final ByteArrayOutputStream sortie = new ByteArrayOutputStream();

    /** La version de Minecraft du serveur. */
    protected String version() {
        return "1.16.5";
    }

    @Before
    public void demarrer() throws Exception {
        WebApi.install();
        serveur = new Server(dossier.getRoot(), version(), new PrintStream(sortie, true, "UTF-8"));
        JavaPlugin plugin = serveur.getPluginManager().load(getClass().getClassLoader());
        serveur.getPluginManager().enable(plugin);
        serveur.start();
        console = new Console(serveur);
    }

    @After
    public void arreter() {
        serveur.stop();
    }

    /** Les lignes tapées à la console, dans l'ordre. */
    protected void console(String... lignes) throws InterruptedException {
        for (String ligne : lignes) {
            console.line(ligne);
        }
    }

    /** Un joueur qui se connecte, une fois son fichier de homes prêt. */
    protected CraftPlayer rejoindre(String nom, boolean op) throws InterruptedException {
        console("join " + nom + (op ? " op" : ""));
        for (int i = 0; i < 100 && homes(serveur.getOfflinePlayer(nom)).getConfigurationSection("Home") == null; i++) {
            Thread.sleep(50);
        }
        return serveur.getOnlinePlayer(nom);
    }

    protected String sortie() {
        return new String(sortie.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Le dernier menu ouvert par le joueur : son titre et ses objets, tels que la console les montre. */
    protected String menu(String joueur) {
        String tout = sortie();
        int debut = tout.lastIndexOf("[" + joueur + "] menu: \"");
        return debut < 0 ? "" : tout.substring(debut);
    }

    /** Attend que la sortie contienne le texte, au plus le nombre de secondes donné. */
    protected void attendre(String texte, double secondes) throws InterruptedException {
        for (long fin = System.currentTimeMillis() + (long) (secondes * 1000); !sortie().contains(texte); ) {
            if (System.currentTimeMillis() > fin) {
                fail("Pas vu « " + texte + " » dans :\n" + sortie());
            }
            Thread.sleep(50);
        }
    }

    /** Un message du fichier de la langue choisie. */
    protected String message(String cle) {
        return new AccesFichierMessage().FM().getString(cle);
    }

    protected File dossierPlugin() {
        return Main.getInstance().getDataFolder();
    }

    protected FileConfiguration homes(OfflinePlayer joueur) {
        return YamlConfiguration.loadConfiguration(new File(dossierPlugin(), "Home/" + joueur.getUniqueId() + ".yml"));
    }

    /** Le home est enregistré dans le monde, au point donné, avec son yaw et son pitch. */
    protected void verifierHome(OfflinePlayer joueur, String nom, double x, double y, double z) {
        FileConfiguration fichier = homes(joueur);
        assertEquals("world", fichier.getString("Home." + nom + ".Monde"));
        assertEquals(x, fichier.getDouble("Home." + nom + ".x"), 0);
        assertEquals(y, fichier.getDouble("Home." + nom + ".y"), 0);
        assertEquals(z, fichier.getDouble("Home." + nom + ".z"), 0);
        assertTrue(fichier.isSet("Home." + nom + ".yaw") && fichier.isSet("Home." + nom + ".pitch"));
    }

    /** Écrit des homes dans le fichier du joueur, au point donné. */
    protected void ecrireHomes(OfflinePlayer joueur, Location lieu, String... noms) throws Exception {
        FileConfiguration fichier = homes(joueur);
        for (String nom : noms) {
            fichier.set("Home." + nom + ".Monde", lieu.getWorld().getName());
            fichier.set("Home." + nom + ".x", lieu.getX());
            fichier.set("Home." + nom + ".y", lieu.getY());
            fichier.set("Home." + nom + ".z", lieu.getZ());
            fichier.set("Home." + nom + ".yaw", 0.0);
            fichier.set("Home." + nom + ".pitch", 0.0);
        }
        fichier.save(new File(dossierPlugin(), "Home/" + joueur.getUniqueId() + ".yml"));
    }

    /** Change une clé de config.yml et la recharge. */
    protected void config(String cle, Object valeur) throws Exception {
        File fichier = new File(dossierPlugin(), "config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(fichier);
        config.set(cle, valeur);
        config.save(fichier);
        serveur.runOnMain(Main.getInstance()::reloadConfig);
    }

    /** h1, h2, ... : autant de noms de homes. */
    protected static String[] noms(int nombre) {
        String[] noms = new String[nombre];
        for (int i = 0; i < nombre; i++) {
            noms[i] = "h" + (i + 1);
        }
        return noms;
    }
}
