// Stand-in, not Bukkit: the game modes of the stand-in server (stubs/).
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
