// Stand-in, not Bukkit: a player on the stand-in server (stubs/); CraftPlayer is the one class that is one.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface Player extends OfflinePlayer, CommandSender {
    boolean isOp();

    boolean hasPermission(String name);

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    GameMode getGameMode();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playEffect(Location location, Effect effect, int data);

    void spawnParticle(Particle particle, Location location, int count);

    Spigot spigot();

    /** Messages made of chat components, with where they are shown. */
    class Spigot {
        public void sendMessage(BaseComponent component) {
            sendMessage(ChatMessageType.CHAT, component);
        }

        public void sendMessage(ChatMessageType position, BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
