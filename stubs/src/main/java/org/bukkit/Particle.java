// Stand-in, not Bukkit: the particles the plug-in names.
package org.bukkit;

public enum Particle {
    REVERSE_PORTAL, SMOKE_LARGE
}
