/*
 * Runs on a 1.12.2 server, where a block named MAGMA under a home triggers the danger message and
 * the BLOCK_NOTE_PLING sound.
 */
package fr.norlaza.lh;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Un serveur 1.12 : le magma s'y appelle MAGMA.
 */
public class Serveur112Test extends ServeurDeTest {

    @Override
    protected String version() {
        return "1.12.2";
    }

    @Test
    public void homeSurDuMagmaEn112() throws Exception {
        rejoindre("alice", false);
        console("move alice 30.5 64 0.5", "alice /home set magma", "block 30 63 0 MAGMA", "move alice 0.5 64 0.5", "alice /home magma");
        attendre("[alice] action bar: " + message("TeleportationDangerous").replace("<block>", "MAGMA"), 2);
        assertTrue(sortie().contains("[alice] sound: BLOCK_NOTE_PLING"));
    }
}
