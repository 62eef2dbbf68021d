/*
 * Runs on a 1.8.8 server to check that the countdown, sounds and home menu use the 1.8 sound and
 * item names. It also checks that the textured head built by HeadDataBase carries its texture URL.
 */
package fr.norlaza.lh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.properties.Property;

import fr.norlaza.lh.Utility.HeadDataBase.HeadDataBase;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

/**
 * Un serveur 1.8 : la barre d'action par ActonBar, les sons et les objets de la 1.8, les têtes par commons-codec.
 */
public class Serveur18Test extends ServeurDeTest {

    @Override
    protected String version() {
        return "1.8.8";
    }

    @Test
    public void compteAReboursEtMenuEn18() throws Exception {
        rejoindre("alice", false);
        console("alice /home set base", "move alice 20 64 20", "alice /home base");
        attendre("[alice] action bar: " + message("TeleportationOk"), 7);
        String sortie = sortie();
        assertTrue(sortie.contains("[alice] action bar: " + message("Wait").replace("<seconds>", "3")));
        // The 1.8 sounds are NOTE_PLING and NOTE_BASS instead of the later BLOCK_NOTE_BLOCK names.
        assertTrue(sortie.contains("[alice] sound: NOTE_PLING"));
        assertTrue(sortie.contains("[alice] teleport: world 0.5 64.0 0.5"));
        assertTrue(sortie.contains("[alice] sound: NOTE_BASS"));

        console("alice /home list");
        String menu = menu("alice");
        // The menu uses SKULL_ITEM, STAINED_GLASS_PANE and SIGN in place of the newer item names.
        assertTrue(menu.contains("slot 0: SKULL_ITEM \"§6base\""));
        assertTrue(menu.contains("slot 1: STAINED_GLASS_PANE \" \""));
        assertTrue(menu.contains("slot 31: SIGN"));
    }

    @Test
    public void teteTextureeParCommonsCodec() {
        ItemStack tete = HeadDataBase.getSkull("http://textures.minecraft.net/texture/abc");
        // A durability of 3 selects the player head variant of SKULL_ITEM.
        assertEquals(3, tete.getDurability());
        Property textures = ((SkullMeta) tete.getItemMeta()).getProfile().getProperties().get("textures").iterator().next();
        // The value of the "textures" property, once decoded from Base64, must be exactly this
        // JSON holding the given URL.
        assertEquals("{textures:{SKIN:{url:\"http://textures.minecraft.net/texture/abc\"}}}",
                new String(Base64.getDecoder().decode(textures.getValue()), StandardCharsets.UTF_8));
    }
}
