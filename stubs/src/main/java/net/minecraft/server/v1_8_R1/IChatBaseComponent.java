// Stand-in, not Minecraft's server: a chat text, as the player would read it.
package net.minecraft.server.v1_8_R1;

public class IChatBaseComponent {
    final String text;

    IChatBaseComponent(String text) {
        this.text = text;
    }
}
