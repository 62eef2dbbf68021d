// Stand-in, not Bukkit: whoever sends a command to the stand-in server (stubs/).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();
}
