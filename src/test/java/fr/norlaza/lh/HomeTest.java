/*
 * Tests a player's own /home commands through console lines and the captured server output. It
 * covers creating the file on join, set, del, rename and the teleport countdown, which a restart,
 * a move or a dangerous block interrupts. It also covers the paged home menu and deletion after
 * confirmation. Each check reloads the home YAML with homes() and compares against messages taken
 * from the language file.
 */
package fr.norlaza.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.Test;

/**
 * Les homes d'un joueur : /home, son compte à rebours, le menu des homes et la suppression depuis le menu.
 */
public class HomeTest extends ServeurDeTest {

    /**
     * Builds the expected action bar text for a dangerous home, given the block name or the
     * HoleInHome message.
     */
    private String dangereux(String bloc) {
        return "action bar: " + message("TeleportationDangerous").replace("<block>", bloc);
    }

    @Test
    public void rejoindreCreeLeFichierEtCompleteLesHomes() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        // Joining creates the player's file with an empty Home section.
        assertEquals(0, homes(alice).getConfigurationSection("Home").getKeys(false).size());

        OfflinePlayer bob = serveur.getOfflinePlayer("bob");
        // bob has never joined, so this loads a missing file as an empty configuration; only
        // Home.maison.x is written before he connects.
        FileConfiguration fichier = homes(bob);
        fichier.set("Home.maison.x", 5.0);
        fichier.save(new File(dossierPlugin(), "Home/" + bob.getUniqueId() + ".yml"));
        rejoindre("bob", false);
        // On join the home is completed: Monde becomes "world", y becomes 64, and z, yaw and pitch
        // are set, while the x of 5.0 is kept.
        FileConfiguration complete = homes(bob);
        assertEquals("world", complete.getString("Home.maison.Monde"));
        assertEquals(5.0, complete.getDouble("Home.maison.x"), 0);
        assertEquals(64, complete.getInt("Home.maison.y"));
        assertTrue(complete.isSet("Home.maison.z") && complete.isSet("Home.maison.yaw") && complete.isSet("Home.maison.pitch"));

        // Une fois parti, plus rien ne recrée le fichier d'alice.
        console("quit alice");
        File fichierAlice = new File(dossierPlugin(), "Home/" + alice.getUniqueId() + ".yml");
        assertTrue(fichierAlice.delete());
        // The half-second wait leaves time for any scheduled task that might rewrite the file.
        console("wait 0.5");
        assertFalse(fichierAlice.exists());
    }

    @Test
    public void aideUsagesPermissionEtConsole() throws Exception {
        rejoindre("alice", false);
        // "alice /home list x" has an extra argument and prints the list usage; a bare "/home"
        // comes from the console and gets CMDErreur.
        console("alice /home", "alice /home set", "alice /home del", "alice /home rename", "alice /home list x", "/home",
                "perm alice cmd.home.life-h false", "alice /home list");
        String sortie = sortie();
        for (String cle : new String[] {"InfoCmdHome", "InfoSetHome", "InfoDelHome", "InfoRenameHome", "InfoListHome", "Permission"}) {
            assertTrue(cle, sortie.contains("[alice] chat: " + message(cle)));
        }
        assertTrue(sortie.contains("[console] chat: " + message("CMDErreur")));
        // Once cmd.home.life-h is set to false, the list command answers with Permission and never
        // reaches NothingHome.
        assertFalse(sortie.contains("[alice] chat: " + message("NothingHome")));
    }

    @Test
    public void setEnregistreLeHomeJusquAuMaximum() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        config("MaxHome", 2);
        // With MaxHome 2: the first "base" is saved, the second is refused as existing, "deux"
        // fills the second place and "trois" hits the limit of 2 of 2.
        console("move alice 10.5 64 -3.5", "alice /home set base", "alice /home set base", "alice /home set deux", "alice /home set trois");
        verifierHome(alice, "base", 10.5, 64, -3.5);
        assertNull(homes(alice).getString("Home.trois"));
        String sortie = sortie();
        assertTrue(sortie.contains(message("HomeSet").replace("<HomeName>", "base").replace("<World>", "world")
                .replace("<x>", "10.5").replace("<y>", "64.0").replace("<z>", "-3.5")));
        assertTrue(sortie.contains(message("HomeExist").replace("<HomeName>", "base")));
        assertTrue(sortie.contains(message("MaxHome").replace("<HomeSize>", "2").replace("<MaxHome>", "2")));
    }

    @Test
    public void retourAuHomeApresLeCompteARebours() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        // The home is set at the join point (0.5, 0.5), and "/home base" is sent a second time 0.5
        // s after the first.
        console("alice /home set base", "move alice 20 64 20", "alice /home base", "wait 0.5", "alice /home base");
        attendre("[alice] action bar: " + message("TeleportationOk"), 7);
        String sortie = sortie();
        // Relancé, le premier compte à rebours s'arrête : un seul son par seconde.
        assertTrue(sortie.split("sound: BLOCK_NOTE_BLOCK_PLING", -1).length - 1 <= 5);
        // The DontMoveAndWait text comes before the "Wait" line showing 4 seconds.
        assertTrue(sortie.indexOf(message("DontMoveAndWait")) < sortie.indexOf(message("Wait").replace("<seconds>", "4")));
        assertTrue(sortie.contains("[alice] action bar: " + message("Wait").replace("<seconds>", "1")));
        assertTrue(sortie.contains("[alice] sound: BLOCK_NOTE_BLOCK_PLING"));
        assertTrue(sortie.contains("[alice] sound: BLOCK_NOTE_BLOCK_BASS"));
        // The teleport lands back at the join point, x 0.5 and z 0.5.
        assertEquals(0.5, alice.getLocation().getX(), 0);
        assertEquals(0.5, alice.getLocation().getZ(), 0);

        console("alice /home ailleurs");
        attendre(message("HomeNoExist").replace("<HomeName>", "ailleurs"), 1);
    }

    @Test
    public void unTickEnRetardApresZeroTeleporteQuandMeme() throws Exception {
        rejoindre("alice", false);
        console("alice /home set base", "move alice 20 64 20", "alice /home base", "wait 3.5");
        // Le fil principal est retenu de 3,5 s à 6,1 s : le tick suivant voit un temps restant sous 0.
        serveur.getScheduler().runTask(Main.getInstance(), () -> {
            try {
                Thread.sleep(2600);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that the interruption is not lost.
                Thread.currentThread().interrupt();
            }
        });
        attendre("[alice] action bar: " + message("TeleportationOk"), 5);
        // The teleport line must follow within 1 s of the success message.
        attendre("[alice] teleport: world 0.5 64.0 0.5", 1);
    }

    @Test
    public void bougerAnnuleLaTeleportation() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        console("alice /home set base", "move alice 20 64 20", "alice /home base");
        attendre(message("DontMoveAndWait"), 1);
        // A move of one block during the countdown cancels it.
        console("move alice 21 64 20");
        attendre("[alice] action bar: " + message("TeleportationMove"), 1);
        console("wait 5.5");
        // Even 5.5 s later there is no teleport, and alice stays at x 21.
        assertFalse(sortie().contains("[alice] teleport:"));
        assertEquals(21, alice.getLocation().getX(), 0);
    }

    @Test
    public void homeDangereuxAnnuleEtTrouPrevient() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        rejoindre("bob", false);
        console("move alice 30.5 64 0.5", "alice /home set magma", "block 30 63 0 MAGMA_BLOCK", "move alice 0.5 64 0.5",
                "move bob 40.5 64 0.5", "bob /home set trou", "block 40 63 0 AIR", "block 40 62 0 AIR", "block 40 61 0 AIR",
                "block 40 60 0 AIR", "move bob 0.5 64 0.5", "alice /home magma", "bob /home trou");
        attendre("[alice] " + dangereux("MAGMA_BLOCK"), 2);
        attendre("[bob] " + dangereux(message("HoleInHome")), 2);
        // The hole only warns: bob is still teleported.
        attendre("[bob] teleport: world 40.5 64.0 0.5", 0.2);
        assertTrue(sortie().contains("[alice] sound: ENTITY_VILLAGER_DEATH"));
        // The magma home cancels the countdown: alice hears the villager death sound, her
        // CooldownTp entry is removed, and 4 s later she has still not been teleported.
        assertFalse(Main.getInstance().CooldownTp.containsKey(alice.getUniqueId()));
        console("wait 4");
        assertFalse(sortie().contains("[alice] teleport:"));
    }

    @Test
    public void enCreatifOuSansProtectionLaTeleportationContinue() throws Exception {
        rejoindre("alice", false);
        console("move alice 30.5 64 0.5", "alice /home set lave", "block 30 63 0 LAVA", "move alice 35.5 64 0.5",
                "alice /home set lave2", "block 35 63 0 LAVA", "move alice 0.5 64 0.5", "gamemode alice creative", "alice /home lave");
        // The creative player is teleported onto the lava home.
        attendre("[alice] teleport: world 30.5 64.0 0.5", 7);

        config("SpawnProtecte", false);
        console("gamemode alice survival", "alice /home lave2");
        attendre("[alice] teleport: world 35.5 64.0 0.5", 7);
        // With SpawnProtecte false, a survival player is also teleported, and no danger message
        // for LAVA appears in either run.
        assertFalse(sortie().contains(dangereux("LAVA")));
    }

    @Test
    public void delSupprimeLeHome() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        // The second "del base" finds nothing and prints HomeNoExist, while "autre" is untouched.
        console("alice /home set base", "alice /home set autre", "alice /home del base", "alice /home del base");
        assertNull(homes(alice).getString("Home.base"));
        assertNotNull(homes(alice).getString("Home.autre"));
        assertTrue(sortie().contains(message("HomeDel").replace("<HomeName>", "base")));
        assertTrue(sortie().contains(message("HomeNoExist").replace("<HomeName>", "base")));
    }

    @Test
    public void renameDeplaceLesSixChamps() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        console("move alice 3.5 64 4.5", "alice /home set base", "alice /home set autre", "alice /home rename base maison",
                "alice /home rename maison autre", "alice /home rename base ici");
        assertNull(homes(alice).getString("Home.base"));
        // The name is moved together with the world, x, y, z, yaw and pitch that verifierHome
        // checks.
        verifierHome(alice, "maison", 3.5, 64, 4.5);
        String sortie = sortie();
        assertTrue(sortie.contains(message("RenameHome").replace("<lastename>", "base").replace("<newname>", "maison")));
        assertTrue(sortie.contains(message("HomeExist").replace("<HomeName>", "autre")));
        assertTrue(sortie.contains(message("HomeNoExist").replace("<HomeName>", "base")));
    }

    @Test
    public void listeDesHomesParPagesEtClicPourYAller() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        console("alice /home list");
        attendre("[alice] chat: " + message("NothingHome"), 0);

        config("MaxHome", 40);
        // 29 homes: page 1 holds h1 to h27 in slots 0 to 26, and page 2 holds h28 and h29.
        ecrireHomes(alice, new Location(alice.getWorld(), 5.5, 64, 5.5), noms(29));
        console("alice /home list");
        String menu = menu("alice");
        assertTrue(menu.startsWith("[alice] menu: \"" + message("ListeHomeTitre") + "\""));
        // Each home head carries the LoreMonde lines from the language file as its lore.
        assertTrue(menu.contains("slot 0: PLAYER_HEAD \"§6h1\" " + new AccesFichierMessage().FM().getStringList("LoreMonde")));
        assertTrue(menu.contains("slot 26: PLAYER_HEAD \"§6h27\""));
        assertTrue(menu.contains("slot 31: OAK_SIGN \"" + message("Page").replace("<page>", "1")));
        assertTrue(menu.contains("slot 32: PLAYER_HEAD \"" + message("suivant")));

        console("click alice 32");
        menu = menu("alice");
        assertTrue(menu.contains("slot 1: PLAYER_HEAD \"§6h29\""));
        // On the last page, slot 2 is filled with a gray pane, and slot 32 has no next-page head.
        assertTrue(menu.contains("slot 2: GRAY_STAINED_GLASS_PANE"));
        assertTrue(menu.contains("slot 30: PLAYER_HEAD \"" + message("précédant")));
        assertFalse(menu.contains("slot 32: PLAYER_HEAD"));

        console("click alice 30");
        assertTrue(menu("alice").contains(message("Page").replace("<page>", "1")));
        console("click alice 34");
        // Slot 34 redraws the menu and keeps the refresh head in that slot.
        assertTrue(menu("alice").contains("slot 34: PLAYER_HEAD \"" + message("actualiser")));

        console("click alice 0");
        attendre("[alice] menu: closed", 0);
        // Unlike the admin menu, clicking a home closes the menu and then runs the normal
        // countdown, so up to 7 s are allowed.
        attendre("[alice] teleport: world 5.5 64.0 5.5", 7);
    }

    @Test
    public void supprimerDepuisLeMenuApresConfirmation() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        config("MaxHome", 40);
        ecrireHomes(alice, alice.getLocation(), noms(29));
        // Page 2 is opened and h29 in slot 1 is clicked with "drop", which opens the confirmation
        // menu.
        console("alice /home list", "click alice 32", "click alice 1 drop");
        String menu = menu("alice");
        assertTrue(menu.startsWith("[alice] menu: \"" + message("ConfirmationHome") + "\""));
        assertTrue(menu.contains("slot 1: PLAYER_HEAD \"" + message("Confirmation").replace("<HomeName>", "h29")));

        console("click alice 3");
        assertNotNull(homes(alice).getString("Home.h29"));
        // Slot 3 cancels and returns to page 2, where h29 is still in slot 1.
        assertTrue(menu("alice").contains("slot 1: PLAYER_HEAD \"§6h29\""));

        console("click alice 1 drop", "click alice 1");
        assertNull(homes(alice).getString("Home.h29"));
        assertTrue(sortie().contains(message("HomeDel").replace("<HomeName>", "h29")));
        menu = menu("alice");
        assertTrue(menu.contains(message("Page").replace("<page>", "2")));
        // Once h29 is deleted, page 2 is reopened with only h28, which is now in slot 0.
        assertTrue(menu.contains("slot 0: PLAYER_HEAD \"§6h28\""));

        CraftPlayer bob = rejoindre("bob", false);
        ecrireHomes(bob, bob.getLocation(), "seul");
        console("bob /home list", "click bob 0 drop", "click bob 3");
        assertTrue(menu("bob").contains("slot 0: PLAYER_HEAD \"§6seul\""));
        console("click bob 0 drop", "click bob 1");
        assertNull(homes(bob).getString("Home.seul"));
        // Deleting bob's only home closes the menu and ends the output with NothingHome instead of
        // reopening an empty list.
        assertTrue(sortie().endsWith("[bob] menu: closed\n[bob] chat: " + message("NothingHome") + "\n"));
    }
}
