// Stand-in, not Bukkit: the materials the plug-in names, old (1.8 to 1.12) and new (1.13 on), and the stand-in's ground.
package org.bukkit;

public enum Material {
    AIR, STONE, LAVA, CACTUS, FIRE, MAGMA, MAGMA_BLOCK,
    PLAYER_HEAD, GRAY_STAINED_GLASS_PANE, BLACK_STAINED_GLASS_PANE, OAK_SIGN,
    SKULL_ITEM, STAINED_GLASS_PANE, SIGN
}
