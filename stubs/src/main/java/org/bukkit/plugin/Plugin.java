// Stand-in, not Bukkit: a plug-in loaded into the stand-in server (stubs/).
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    PluginDescriptionFile getDescription();

    Logger getLogger();
}
