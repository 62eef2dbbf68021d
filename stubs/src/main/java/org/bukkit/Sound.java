// Stand-in, not Bukkit: the sounds the plug-in names, under their 1.8, 1.9 to 1.12 and 1.13 on names.
package org.bukkit;

public enum Sound {
    NOTE_PLING, NOTE_BASS, VILLAGER_DEATH,
    BLOCK_NOTE_PLING, BLOCK_NOTE_BASS,
    BLOCK_NOTE_BLOCK_PLING, BLOCK_NOTE_BLOCK_BASS, ENTITY_VILLAGER_DEATH
}
