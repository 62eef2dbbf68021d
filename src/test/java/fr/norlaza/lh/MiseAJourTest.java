/*
 * Checks the update notice sent to operators when they join. The versions the check reads come
 * from a file named by the system property standin.versions, written by versions().
 */
package fr.norlaza.lh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/**
 * L'avis de mise à jour donné aux opérateurs qui se connectent, d'après l'API de mise à jour (stand-in de stubs/).
 */
public class MiseAJourTest extends ServeurDeTest {

    @After
    public void versionsParDefaut() {
        // Clears the property after each test so that the next test reads the default versions
        // again.
        System.clearProperty("standin.versions");
    }

    private void versions(String contenu) throws Exception {
        File fichier = dossier.newFile();
        Files.write(fichier.toPath(), contenu.getBytes(StandardCharsets.UTF_8));
        // Each line has the form "id=version", for example "81172=1.0".
        System.setProperty("standin.versions", fichier.getPath());
    }

    @Test
    public void avisAuxOperateursQuandLaVersionDiffere() throws Exception {
        rejoindre("alice", true);
        rejoindre("bob", false);
        attendre("[alice] chat: " + message("CkeckUpdateJoin").replace("<lastversion>", "1.0").replace("<newversion>", "1.1")
                + "\n[alice] chat: " + message("installationmanuel")
                + " [click: https://www.spigotmc.org/resources/life-home-1-8-1-16.81172/]", 2);
        // bob is not an operator and receives no chat line.
        assertFalse(sortie().contains("[bob] chat:"));
    }

    @Test
    public void rienSansCheckUpdateNiQuandLaVersionEstLaMeme() throws Exception {
        // The check is switched off only while carl joins and is turned back on before dan joins.
        config("CheckUpdate", false);
        rejoindre("carl", true);
        config("CheckUpdate", true);
        // The listed version matches the version 1.0 that the notice shows as current, so dan gets
        // no notice.
        versions("81172=1.0\n");
        rejoindre("dan", true);
        console("wait 0.5");
        assertFalse(sortie().contains("[carl] chat:"));
        assertFalse(sortie().contains("[dan] chat:"));
    }

    @Test
    public void lignesDeConsoleQuandLApiEstIllisible() throws Exception {
        // Only id 1 is listed, so the check cannot read a version for the plugin.
        versions("1=2.0\n");
        PrintStream systeme = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try {
            rejoindre("erin", true);
            // The failure line is printed to System.out, so stdout is captured and polled up to 40
            // times at 50 ms, about 2 s; the finally block restores stdout even if the polling
            // throws.
            for (int i = 0; i < 40 && !console.toString("UTF-8").contains("Impossible de rechercher la mises a jour"); i++) {
                Thread.sleep(50);
            }
        } finally {
            System.setOut(systeme);
        }
        assertTrue(console.toString("UTF-8").contains("Impossible de rechercher la mises a jour"));
        assertFalse(sortie().contains("[erin] chat:"));
    }
}
