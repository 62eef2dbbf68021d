// Stand-in, not Bukkit: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
