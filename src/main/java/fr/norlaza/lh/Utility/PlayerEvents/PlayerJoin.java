/*
 * On join, makes sure the player's home file exists. For operators with CheckUpdate enabled, it
 * also fetches the published plugin version and, when that differs from the installed one, sends a
 * notice and a clickable download link. Both instance fields read the plugin's files.
 */
package fr.norlaza.lh.Utility.PlayerEvents;

import fr.norlaza.lh.Main;
import fr.norlaza.lh.Utility.ChechUpdate.UpdateChecker;
import fr.norlaza.lh.Utility.Fichier.AccesFichierHome;
import fr.norlaza.lh.Utility.Fichier.AccesFichierMessage;
import fr.norlaza.lh.Utility.Fichier.CheckFichierPlugin;

import java.io.File;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	AccesFichierHome AFH = new AccesFichierHome();
	AccesFichierMessage AFM = new AccesFichierMessage();

	@EventHandler
	public void Join(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// The handle is taken before the check, but exists() is read after it, so Create runs only
		// if the file is still absent once RunCheck has finished.
		File file = AFH.getFile(player);
		// CheckLoc runs before Create, while a new player's file is still absent.
		CheckFichierPlugin.RunCheck(player);
		if (!file.exists()) {
			CheckFichierPlugin.Create(player);
		}
		if (player.isOp()) {
			if (Main.getInstance().getConfig().getBoolean("CheckUpdate")) {
				// The fetched version arrives in a callback; the comparison is a case-insensitive
				// equality, so any mismatch, older or newer, triggers the notice.
				new UpdateChecker(Main.getInstance(), 81172).getVersion(version -> {
					if (!Main.getInstance().getDescription().getVersion().equalsIgnoreCase(version)) {
						TextComponent textComponent = new TextComponent();
						textComponent.setText(AFM.FM().getString("installationmanuel"));
						textComponent.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL,
								"https://www.spigotmc.org/resources/life-home-1-8-1-16.81172/"));
						// <lastversion> is filled with the installed version and <newversion> with
						// the fetched one, so installed 1.2 and fetched 1.3 puts both numbers in
						// the text; the link follows as a separate message.
						player.sendMessage(AFM.FM().getString("CkeckUpdateJoin")
								.replace("<lastversion>", Main.getInstance().getDescription().getVersion())
								.replace("<newversion>", version));
						player.spigot().sendMessage(textComponent);
					}

				});
			}
		}

	}
}
