/*
 * Builds the hopper menu an admin uses to confirm or cancel deleting one home of another player.
 * All five slots get a filler, then the confirm head replaces slot 1 and the cancel head replaces
 * slot 3. Both heads are labelled from message templates with the target's name and the pending
 * home name. ConfirmationAdminEvents finds this menu by the same title and checks these labels and
 * slots, so they must change together.
 */
package fr.norlaza.lh.Utility.Menu.Confirmation_Delete_Admin;

import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.HeadDataBase.HeadDataBase;
import fr.norlaza.lh.Utility.MultiVersion.Item;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ConfirmationAdmin {

    AccesFichierMessage AFM=new AccesFichierMessage();
    public Inventory Confirm(Player p, OfflinePlayer target){
        Inventory inv= Bukkit.createInventory(null, InventoryType.HOPPER,AFM.FM().getString("ConfirmationHomeAdmin"));

        // Fillers are named with a single space so they show no default item name.
        for (int i = 0; i<5; i++) {
            ItemStack Gray= new ItemStack(Item.item().get(2),1,(short)15);
            ItemMeta GrayMeta=Gray.getItemMeta();
            GrayMeta.setDisplayName(" ");
            Gray.setItemMeta(GrayMeta);

            inv.setItem(i,Gray);
        }

        ItemStack Green=HeadDataBase.getSkull("http://textures.minecraft.net/texture/94c28ffb9063e63037c7c9c3a99975333254946ddfa0018996151740a5c66842");
        SkullMeta GreenMEta=(SkullMeta) Green.getItemMeta();
        // The home name is read from NameHomeAdmin under the admin's UUID, so that entry must be
        // set before Confirm is called.
        GreenMEta.setDisplayName(AFM.FM().getString("ConfirmationAdmin").replace("<target>", target.getName()).replace("<HomeName>",ConfirmationAdminEvents.NameHomeAdmin.get(p.getUniqueId())));
        Green.setItemMeta(GreenMEta);
        inv.setItem(1,Green);

        ItemStack Red= HeadDataBase.getSkull("http://textures.minecraft.net/texture/6ed9d5c2b4807058d987c6e1d6300a1cc4b9eee7b16f1f0acac14ffcd1a9699f");
        SkullMeta RedMeta=(SkullMeta) Red.getItemMeta();
        RedMeta.setDisplayName(AFM.FM().getString("AnnulationAdmin").replace("<target>", target.getName()).replace("<HomeName>",ConfirmationAdminEvents.NameHomeAdmin.get(p.getUniqueId())));
        Red.setItemMeta(RedMeta);
        inv.setItem(3,Red);


        return inv;
    }
}
