// Stand-in, not Bukkit: the console of the stand-in server (stubs/); what it is sent is printed.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
    private final Server server;

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public void sendMessage(String message) {
        server.show("console", "chat", message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
