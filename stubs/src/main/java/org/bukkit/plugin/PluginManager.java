// Stand-in, not Bukkit: loads plug-ins from their plugin.yml, enables them, registers their listeners and hands
// them events in registration order, and gives the permission defaults they declare.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    /** Loads and enables each jar in the plugins folder. */
    public void loadPlugins() throws IOException, ReflectiveOperationException {
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            enable(load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader())));
        }
    }

    /** Makes the plug-in whose plugin.yml the class loader holds, with its commands. */
    public JavaPlugin load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
            if (yml == null) {
                throw new IOException("no plugin.yml");
            }
            description = new PluginDescriptionFile(yml);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()), loader);
        for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
            Object usage = command.getValue() == null ? null : command.getValue().get("usage");
            server.registerCommand(new PluginCommand(command.getKey(), usage == null ? null : usage.toString()));
        }
        plugins.add(plugin);
        return plugin;
    }

    public void enable(JavaPlugin plugin) {
        server.show("serveur", "enabling", plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
        plugin.setEnabled(true);
    }

    /**
     * Disables in load order; Bukkit disables in reverse order.
     */
    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            plugin.setEnabled(false);
        }
    }

    /** The default of a permission that a plug-in declares, or null. */
    public String getPermissionDefault(String permission) {
        for (JavaPlugin plugin : plugins) {
            Map<String, Object> declared = plugin.getDescription().getPermissions().get(permission);
            if (declared != null && declared.get("default") != null) {
                return declared.get("default").toString();
            }
        }
        return null;
    }

    /**
     * The plugin argument is ignored, so handlers stay registered after disablePlugins; Bukkit
     * unregisters a plug-in's listeners when it is disabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Hands the event to each handler that takes it; an exception in one is printed and the others go on. */
    public void callEvent(Event event) {
        // Handlers run in registration order with no priorities; Bukkit orders them by
        // EventPriority.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    server.report("Could not pass event " + event.getClass().getSimpleName() + " to "
                            + handler[0].getClass().getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    server.report("Could not pass event " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
