/*
 * Shows text in a player's action bar by building a chat packet and writing it straight to their
 * connection through 1.8 server internals.
 */
package fr.norlaza.lh.Utility.MultiVersion;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActonBar {
	public static void ActionBar(Player p, String msg) {
		CraftPlayer player = (CraftPlayer) p;
		IChatBaseComponent chatBaseComponent = ChatSerializer.a("{\"text\": \"" + msg + "\"}");
		// Position byte 2 puts the text in the action bar rather than the chat box.
		PacketPlayOutChat packet = new PacketPlayOutChat(chatBaseComponent, (byte) 2);
		player.getHandle().playerConnection.sendPacket(packet);
	}
}
