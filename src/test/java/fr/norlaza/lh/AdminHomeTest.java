/*
 * Drives /ahome through console lines sent by the operator "admin" against bob, who stays online,
 * and carl, who is offline. It then checks the saved home files, chat lines and menu dumps taken
 * from the server output. homes() reloads the YAML from disk on each call, so assertions only see
 * what the plugin has saved. menu() returns the text from the latest menu dump onward, so it must
 * be read after the clicks that open it. Expected texts come from the language file through
 * message(), with their placeholders filled in.
 */
package fr.norlaza.lh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

/**
 * /ahome sur les homes d'un autre joueur, en ligne (bob) ou non (carl), le menu admin et sa confirmation.
 */
public class AdminHomeTest extends ServeurDeTest {

    private CraftPlayer admin;
    private OfflinePlayer bob;
    private OfflinePlayer carl;

    @Before
    public void joueurs() throws Exception {
        admin = rejoindre("admin", true);
        bob = rejoindre("bob", false);
        carl = rejoindre("carl", false);
        // carl joins first so that rejoindre waits until his home file holds a Home section, and
        // only then disconnects.
        console("quit carl");
        // Re-read after the quit so that later calls go through the offline player entry rather
        // than the object returned while he was connected.
        carl = serveur.getOfflinePlayer("carl");
    }

    /**
     * Passing "" for a placeholder the message lacks changes nothing, as in
     * message("PlayerNotFile", "personne", "").
     */
    private String message(String cle, String cible, String home) {
        return message(cle).replace("<target>", cible).replace("<HomeName>", home);
    }

    @Test
    public void aideUsagesPermissionEtReload() throws Exception {
        rejoindre("dan", false);
        // "dan" is not an operator, so his bare /ahome must not produce the admin help; each bare
        // subcommand sent by admin should print its own usage line.
        console("dan /ahome", "admin /ahome", "admin /ahome set", "admin /ahome del", "admin /ahome rename", "admin /ahome list");
        String sortie = sortie();
        assertFalse(sortie.contains("[dan] chat: " + message("InfoCmdHomeAdmin")));
        for (String cle : new String[] {"InfoCmdHomeAdmin", "InfoSetHomeAdmin", "InfoDelHomeAdmin", "InfoRenameHomeAdmin", "InfoListHomeAdmin"}) {
            // The key is the failure message, so a failed assertion names the usage line that is
            // missing.
            assertTrue(cle, sortie.contains("[admin] chat: " + message(cle)));
        }

        File fichier = new File(dossierPlugin(), "config.yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(fichier);
        config.set("MaxHome", 1);
        // config.yml is edited directly without reloading, so only "/ahome reload" can make the
        // new MaxHome of 1 take effect; the second "/home set b" then hits the limit with 1 of 1.
        config.save(fichier);
        console("admin /ahome reload", "admin /home set a", "admin /home set b");
        // With a timeout of 0, attendre sleeps at most one 50 ms poll before failing, so the text
        // must already be in the output.
        attendre("[admin] chat: " + message("reload"), 0);
        attendre(message("MaxHome").replace("<HomeSize>", "1").replace("<MaxHome>", "1"), 0);
    }

    @Test
    public void setALaPlaceDeLAdmin() throws Exception {
        config("MaxHome", 1);
        // Overwrites carl's file with an empty YAML that has not even a Home section, so the set
        // must also work on such a file.
        new YamlConfiguration().save(new File(dossierPlugin(), "Home/" + carl.getUniqueId() + ".yml"));
        // With MaxHome 1, the second "set bob maison" reports that the home exists, "set bob
        // autre" reports the limit, and "personne" has no home file at all.
        console("move admin 7.5 64 8.5", "admin /ahome set bob maison", "admin /ahome set carl maison",
                "admin /ahome set bob maison", "admin /ahome set bob autre", "admin /ahome set personne maison");
        for (OfflinePlayer cible : new OfflinePlayer[] {bob, carl}) {
            verifierHome(cible, "maison", 7.5, 64, 8.5);
            // The coordinates print as doubles, so the y of 64 appears as "64.0".
            assertTrue(sortie().contains(message("HomeSetAdmin", cible.getName(), "maison").replace("<World>", "world")
                    .replace("<x>", "7.5").replace("<y>", "64.0").replace("<z>", "8.5")));
        }
        String sortie = sortie();
        assertTrue(sortie.contains(message("HomeExistAdmin", "bob", "maison")));
        // bob already has one home and the limit is one, so HomeSize and MaxHome both show 1 and
        // "autre" is never written.
        assertTrue(sortie.contains(message("MaxHomeAdmin", "bob", "").replace("<HomeSize>", "1").replace("<MaxHome>", "1")));
        assertNull(homes(bob).getString("Home.autre"));
        assertTrue(sortie.contains(message("PlayerNotFile", "personne", "")));
    }

    @Test
    public void delSurUnAutreJoueur() throws Exception {
        ecrireHomes(bob, admin.getLocation(), "maison", "autre");
        ecrireHomes(carl, admin.getLocation(), "maison");
        // The second delete of bob's "maison" finds nothing and must report HomeNoExistAdmin,
        // while his "autre" stays in place.
        console("admin /ahome del bob maison", "admin /ahome del carl maison", "admin /ahome del bob maison",
                "admin /ahome del personne maison");
        assertNull(homes(bob).getString("Home.maison"));
        assertNotNull(homes(bob).getString("Home.autre"));
        assertNull(homes(carl).getString("Home.maison"));
        String sortie = sortie();
        assertTrue(sortie.contains(message("DeleteHomeAdmin", "carl", "maison")));
        assertTrue(sortie.contains(message("HomeNoExistAdmin", "bob", "maison")));
        assertTrue(sortie.contains(message("PlayerNotFile", "personne", "")));
    }

    @Test
    public void renameSurUnAutreJoueur() throws Exception {
        Location lieu = new Location(admin.getWorld(), 3.5, 65, 4.5);
        ecrireHomes(bob, lieu, "maison", "autre");
        ecrireHomes(carl, lieu, "maison");
        // "rename bob ici autre" fails because "autre" exists, "rename bob rien x" fails because
        // "rien" does not exist, and "rename bob ici" lacks the new name, so it prints the usage
        // line.
        console("admin /ahome rename bob maison ici", "admin /ahome rename carl maison ici", "admin /ahome rename bob ici autre",
                "admin /ahome rename bob rien x", "admin /ahome rename personne a b", "admin /ahome rename bob ici");
        for (OfflinePlayer cible : new OfflinePlayer[] {bob, carl}) {
            assertNull(homes(cible).getString("Home.maison"));
            verifierHome(cible, "ici", 3.5, 65, 4.5);
        }
        String sortie = sortie();
        // The placeholders are spelled <lastename> and <newname>, exactly as the message file uses
        // them.
        assertTrue(sortie.contains(message("RenameHomeAdmin", "carl", "").replace("<lastename>", "maison").replace("<newname>", "ici")));
        assertTrue(sortie.contains(message("HomeExistAdmin", "bob", "autre")));
        assertTrue(sortie.contains(message("HomeNoExistAdmin", "bob", "rien")));
        assertTrue(sortie.contains(message("PlayerNotFile", "personne", "")));
        assertTrue(sortie.contains("[admin] chat: " + message("InfoRenameHomeAdmin")));
    }

    @Test
    public void listeParPagesEtClicQuiTeleporteAussitot() throws Exception {
        console("admin /ahome list bob", "admin /ahome list personne");
        // bob joined with an empty Home section, so listing his homes gives NothingHomeAdmin.
        assertTrue(sortie().contains(message("NothingHomeAdmin", "bob", "")));
        assertTrue(sortie().contains(message("PlayerNotFile", "personne", "")));

        // 30 homes at 27 per page (slots 0 to 26) fill page 1 with h1 to h27 and leave h28 to h30
        // for page 2.
        ecrireHomes(carl, new Location(admin.getWorld(), 9.5, 64, 9.5), noms(30));
        console("admin /ahome list carl");
        String menu = menu("admin");
        assertTrue(menu.startsWith("[admin] menu: \"" + message("ListeHomeAdmin", "carl", "") + "\""));
        assertTrue(menu.contains("slot 26: PLAYER_HEAD \"§6h27\""));
        assertTrue(menu.contains("slot 32: PLAYER_HEAD \"" + message("suivant")));

        console("click admin 32");
        menu = menu("admin");
        assertTrue(menu.contains(message("Page").replace("<page>", "2")));
        assertTrue(menu.contains("slot 0: PLAYER_HEAD \"§6h28\""));
        assertTrue(menu.contains("slot 2: PLAYER_HEAD \"§6h30\""));
        assertTrue(menu.contains("slot 30: PLAYER_HEAD \"" + message("précédant")));
        // Slot 30 goes back to page 1 and slot 34 redraws it, after which slot 0 must again hold
        // h1.
        console("click admin 30", "click admin 34");
        assertTrue(menu("admin").contains("slot 0: PLAYER_HEAD \"§6h1\""));

        console("click admin 0");
        // The teleport line follows the menu closing directly, so a click in the admin menu
        // teleports without the countdown that /home uses.
        assertTrue(sortie().endsWith("[admin] menu: closed\n[admin] teleport: world 9.5 64.0 9.5 0.0 0.0\n"));
    }

    @Test
    public void supprimerDepuisLeMenuAdminApresConfirmation() throws Exception {
        ecrireHomes(carl, admin.getLocation(), "h1", "h2", "h3");
        ecrireHomes(bob, admin.getLocation(), "b1", "b2");
        // A click with "drop" on a home opens the confirmation menu for it instead of teleporting.
        console("admin /ahome list carl", "click admin 0 drop");
        String menu = menu("admin");
        assertTrue(menu.startsWith("[admin] menu: \"" + message("ConfirmationHomeAdmin") + "\""));
        assertTrue(menu.contains("slot 1: PLAYER_HEAD \"" + message("ConfirmationAdmin", "carl", "h1")));

        // Slot 3 cancels: h1 is kept and carl's list reopens.
        console("click admin 3");
        assertNotNull(homes(carl).getString("Home.h1"));
        assertTrue(menu("admin").startsWith("[admin] menu: \"" + message("ListeHomeAdmin", "carl", "")));

        // Slot 1 confirms: h1 is deleted and the list reopens with h2 moved up into slot 0.
        console("click admin 0 drop", "click admin 1");
        assertNull(homes(carl).getString("Home.h1"));
        assertTrue(sortie().contains(message("DeleteHomeAdmin", "carl", "h1")));
        assertTrue(menu("admin").contains("slot 0: PLAYER_HEAD \"§6h2\""));

        // bob's b2 sits in slot 1; after it is deleted, the list for bob reopens because b1 is
        // still there.
        console("admin /ahome list bob", "click admin 1 drop", "click admin 1");
        assertNull(homes(bob).getString("Home.b2"));
        assertTrue(menu("admin").startsWith("[admin] menu: \"" + message("ListeHomeAdmin", "bob", "")));
    }
}
