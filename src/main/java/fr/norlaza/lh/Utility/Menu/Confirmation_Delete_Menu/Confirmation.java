/*
 * Builds the small confirmation menu shown before a home is deleted, as a five-slot hopper
 * inventory titled with the "ConfirmationHome" message. Every slot is first filled with a blank
 * filler item, then slot 1 gets the confirm head and slot 3 gets the cancel head.
 * ConfirmationEvents must already hold this player's home name in its static NameHome map, because
 * both button names are built from it.
 */
package fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Menu;

import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.lh.Utility.MultiVersion.Item;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Confirmation {

    AccesFichierMessage AFM = new AccesFichierMessage();

    public Inventory Confirm(Player joueur) {
        Inventory Confirm = Bukkit.createInventory(null, InventoryType.HOPPER, AFM.FM().getString("ConfirmationHome"));

        // All five hopper slots are filled first, so only slots 1 and 3 differ once the heads
        // overwrite them.
        for (int i = 0; i < 5; i++) {//----------------Verre coloré-----------------
            ItemStack Verre = new ItemStack(Item.item().get(2), 1, (short) 15);
            ItemMeta MetaVerre = Verre.getItemMeta();
            MetaVerre.setDisplayName(" ");
            Verre.setItemMeta(MetaVerre);
            Confirm.setItem(i, Verre);
        }

        ItemStack Possitive = HeadDataBase.getSkull("http://textures.minecraft.net/texture/94c28ffb9063e63037c7c9c3a99975333254946ddfa0018996151740a5c66842");//-------------------Head Possitif------------------
        SkullMeta MetaPossitif = (SkullMeta) Possitive.getItemMeta();
        // ConfirmationEvents rebuilds this same string and tests the slot 1 name with contains, so
        // both sides must keep the same message key and placeholder.
        MetaPossitif.setDisplayName(AFM.FM().getString("Confirmation").replace("<HomeName>", ConfirmationEvents.NameHome.get(joueur.getUniqueId())));
        Possitive.setItemMeta(MetaPossitif);
        Confirm.setItem(1, Possitive);
        // ---------------------Head Negatif----------------
        ItemStack Negatif = HeadDataBase.getSkull("http://textures.minecraft.net/texture/6ed9d5c2b4807058d987c6e1d6300a1cc4b9eee7b16f1f0acac14ffcd1a9699f");
        SkullMeta MetaNegatif = (SkullMeta) Negatif.getItemMeta();
        // This name is matched the same way as the confirm button, but for slot 3 and the
        // "Annulation" message.
        MetaNegatif.setDisplayName(AFM.FM().getString("Annulation").replace("<HomeName>", ConfirmationEvents.NameHome.get(joueur.getUniqueId())));
        Negatif.setItemMeta(MetaNegatif);
        Confirm.setItem(3, Negatif);

        return Confirm;
    }
}
