// Stand-in, not Bukkit: a command of the stand-in server (stubs/), with the usage text Bukkit gives it by default.
package org.bukkit.command;

public class Command {
    private final String name;
    protected String usageMessage;

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public String getName() {
        return name;
    }
}
