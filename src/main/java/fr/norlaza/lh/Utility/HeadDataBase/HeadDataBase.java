/*
 * Builds a player-head item stack whose skin comes from a texture URL, for use as menu icons. The
 * server version string picks one of two near-identical paths, which differ in how the item is
 * created and which Base64 class encodes the texture. Each path wraps the URL in a small JSON
 * texture record, stores it as the textures property of a new game profile, and writes that
 * profile into the skull meta.
 */
package fr.norlaza.lh.Utility.HeadDataBase;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import fr.norlaza.lh.Utility.MultiVersion.Item;

import java.lang.reflect.Field;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadDataBase implements Listener{

    public static ItemStack getSkull(String url) {
        // Any version string lacking 1.14, 1.15 and 1.16 takes the legacy path; for example, 1.8.8
        // does, while 1.16.5 does not.
        if (!Bukkit.getVersion().contains("1.16") && !Bukkit.getVersion().contains("1.15") && !Bukkit.getVersion().contains("1.14")) {
            // Damage value 3 on the legacy item selects the player-head variant.
            ItemStack head = new ItemStack(Item.item().get(0), 1, (short) 3);
            // An empty URL yields a head with no custom texture.
            if (url.isEmpty()) {
                return head;
            }
            SkullMeta headMeta = (SkullMeta) head.getItemMeta();
            // A random UUID and a null name give a profile tied to no real player; only its
            // textures property matters.
            GameProfile profile = new GameProfile(UUID.randomUUID(), null);
            byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
            profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
            Field profileField = null;
            // The skull meta has no public setter for the profile, so it is injected via reflection
            try {
                profileField = headMeta.getClass().getDeclaredField("profile");
                profileField.setAccessible(true);
                profileField.set(headMeta, profile);
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException error) {
                error.printStackTrace();
            }
            head.setItemMeta(headMeta);
            return head;
        }
        ItemStack head = new ItemStack(Item.item().get(0));
        if (url.isEmpty()) {
            return head;
        }
        SkullMeta headMeta = (SkullMeta) head.getItemMeta();
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        byte[] encodedData = org.bukkit.craftbukkit.libs.org.apache.commons.codec.binary.Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        Field profileField = null;
        try {
            profileField = headMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(headMeta, profile);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException error) {
            error.printStackTrace();
        }
        head.setItemMeta(headMeta);
        return head;
    }

}
