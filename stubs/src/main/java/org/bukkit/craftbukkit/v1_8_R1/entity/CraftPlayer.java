// Stand-in, not CraftBukkit: the stand-in server's player (stubs/). Everything it is shown is printed by the
// server; the console moves it, clicks its menus and changes its game mode. Its handle takes 1.8 chat packets.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer implements Player {
    private final Server server;
    private final String name;
    private final UUID uuid;
    private final boolean op;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final EntityPlayer handle = new EntityPlayer(this);
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private InventoryView view;

    public CraftPlayer(Server server, String name, UUID uuid, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.uuid = uuid;
        this.op = op;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    /** A permission set on the player, else its plugin.yml default, else op only. */
    @Override
    public boolean hasPermission(String permission) {
        Boolean set = permissions.get(permission);
        if (set != null) {
            return set;
        }
        String def = server.getPluginManager().getPermissionDefault(permission);
        if (def == null || def.equals("op")) {
            return op;
        }
        return def.equals("not op") ? !op : Boolean.parseBoolean(def);
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission, value);
        show("permission", permission + " " + value);
    }

    @Override
    public void sendMessage(String message) {
        show("chat", message);
    }

    public void show(String what, String text) {
        server.show(name, what, text);
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always returns true and fires no event; Bukkit fires PlayerTeleportEvent and returns false
     * when a listener cancels it.
     */
    @Override
    public boolean teleport(Location to) {
        location = to.clone();
        show("teleport", location.toString());
        return true;
    }

    /** A move from the console: the move event first, then the player is there. */
    public void move(Location to) {
        server.getPluginManager().callEvent(new PlayerMoveEvent(this));
        location = to;
        show("move", location.toString());
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    /**
     * Fires no event, unlike Bukkit, whose PlayerGameModeChangeEvent can cancel the change.
     */
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        show("game mode", mode.name());
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        show("menu", "\"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                show("  slot " + slot, item.getType() + " \"" + item.getItemMeta().getDisplayName() + "\""
                        + (item.getItemMeta().getLore() == null ? "" : " " + item.getItemMeta().getLore()));
            }
        }
        return view;
    }

    /**
     * Fires no close event; on Bukkit, closing a menu fires InventoryCloseEvent.
     */
    @Override
    public void closeInventory() {
        if (view != null) {
            view = null;
            show("menu", "closed");
        }
    }

    /** A click from the console on a slot of the open menu: a left click, or the drop key. */
    public void click(int slot, boolean drop) {
        if (view == null) {
            show("click", "no menu open");
            return;
        }
        // Nothing moves after the event, cancelled or not; on Bukkit an uncancelled click moves
        // the item.
        server.getPluginManager().callEvent(new InventoryClickEvent(view, slot,
                drop ? InventoryAction.DROP_ONE_SLOT : InventoryAction.PICKUP_ALL, this));
    }

    /**
     * The location, volume and pitch are ignored; only the sound's name is printed.
     */
    @Override
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        show("sound", sound.name());
    }

    @Override
    public void playEffect(Location at, Effect effect, int data) {
        show("effect", effect.name());
    }

    /**
     * The location is ignored.
     */
    @Override
    public void spawnParticle(Particle particle, Location at, int count) {
        show("particle", particle.name() + " x" + count);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent component) {
                ClickEvent click = component.getClickEvent();
                show(position == ChatMessageType.ACTION_BAR ? "action bar" : "chat",
                        component.toPlainText() + (click == null ? "" : " [click: " + click.getValue() + "]"));
            }
        };
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
