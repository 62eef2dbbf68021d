// Stand-in, not Minecraft's server: reads a JSON chat text, through the served bungeecord-chat serializer.
package net.minecraft.server.v1_8_R1;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class ChatSerializer {
    public static IChatBaseComponent a(String json) {
        return new IChatBaseComponent(BaseComponent.toPlainText(ComponentSerializer.parse(json)));
    }
}
