// Stand-in, not Bukkit: a head's meta; its profile, with the head's textures, is set by reflection, as on a server.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    public GameProfile getProfile() {
        return profile;
    }
}
