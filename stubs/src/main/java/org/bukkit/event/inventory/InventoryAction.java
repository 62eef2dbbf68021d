// Stand-in, not Bukkit: what a click in a menu does: a left click takes the item, the drop key drops one.
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL, DROP_ONE_SLOT
}
