// Stand-in, not Minecraft's server: the chat packet, with its type (2 is the action bar).
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutChat {
    final IChatBaseComponent component;
    final byte type;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        this.component = component;
        this.type = type;
    }
}
