package fr.norlaza.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.Test;

/**
 * Les homes d'un joueur : /home, son compte à rebours, le menu des homes et la suppression depuis le menu.
 */
public class HomeTest extends ServeurDeTest {

    @Test
    public void retourAuHomeApresLeCompteARebours() throws Exception {
        CraftPlayer alice = rejoindre("alice", false);
        console("alice /home set base", "move alice 20 64 20", "alice /home base");
        attendre("[alice] action bar: " + message("TeleportationOk"), 7);
        String sortie = sortie();
        assertTrue(sortie.indexOf(message("DontMoveAndWait")) < sortie.indexOf(message("Wait").replace("<seconds>", "4")));
        assertTrue(sortie.contains("[alice] action bar: " + message("Wait").replace("<seconds>", "1")));
        assertTrue(sortie.contains("[alice] sound: BLOCK_NOTE_BLOCK_PLING"));
        assertTrue(sortie.contains("[alice] sound: BLOCK_NOTE_BLOCK_BASS"));
        assertEquals(0.5, alice.getLocation().getX(), 0);
        assertEquals(0.5, alice.getLocation().getZ(), 0);

        console("alice /home ailleurs");
        attendre(message("HomeNoExist").replace("<HomeName>", "ailleurs"), 1);
    }
}
