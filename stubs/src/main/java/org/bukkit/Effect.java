// Stand-in, not Bukkit: the effects the plug-in names.
package org.bukkit;

public enum Effect {
    ENDER_SIGNAL, SMOKE
}
