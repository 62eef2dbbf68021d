// Stand-in, not Bukkit: a click in an open menu; it keeps the view it was clicked in, whatever opens after.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;
    private final InventoryAction action;
    private final Player whoClicked;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot, InventoryAction action, Player whoClicked) {
        this.view = view;
        this.slot = slot;
        this.action = action;
        this.whoClicked = whoClicked;
    }

    public InventoryView getView() {
        return view;
    }

    public int getSlot() {
        return slot;
    }

    /** Clicks are made in the menu only, which comes first in the view's raw slots. */
    public int getRawSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public InventoryAction getAction() {
        return action;
    }

    public boolean isLeftClick() {
        return action == InventoryAction.PICKUP_ALL;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
