// Stand-in, not Minecraft's server: a player's connection; a chat packet is shown to the player, type 2 in the action bar.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public void sendPacket(PacketPlayOutChat packet) {
        player.show(packet.type == 2 ? "action bar" : "chat", packet.component.text);
    }
}
