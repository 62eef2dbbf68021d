// Stand-in, not Bukkit: an event the stand-in server (stubs/) hands to the plug-ins' listeners.
package org.bukkit.event;

public abstract class Event {
}
