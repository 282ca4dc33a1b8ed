/*
 * Rewrites chat messages by turning "&" codes into "§" codes and prepending a per-player custom
 * color read from data.yml under the player's UUID, with the result depending on which permissions
 * the player holds. On join it records the player's current name under the same UUID key and saves
 * the file.
 */
package fr.prireza.coloredchat;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ColorInChat implements Listener {

	File data = new File("plugins/ColoredChat/data.yml");
	YamlConfiguration configData = YamlConfiguration.loadConfiguration(data);

	String previousM = "";

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {

		Player player = event.getPlayer();
		String message = event.getMessage();

		// Reloading on every message picks up a custom color that the command saved to the same
		// file since the last load.
		configData = YamlConfiguration.loadConfiguration(data);

		// Both permissions, or the wildcard, give the stored prefix plus translated codes in the
		// player's own text: stored "&c" with message "hi &lyo" becomes "§chi §lyo". With none of
		// these permissions the message is left unchanged.
		if (player.hasPermission("colorchat.*") || (player.hasPermission("colorchat.color.use") && player.hasPermission("colorchat.custom.use"))) {
			event.setMessage(configData.getString(player.getUniqueId().toString() + ".custom-color", "")
					.replace("&", "§") + message.replace("&", "§"));
		} else if (player.hasPermission("colorchat.color.use")) {
			event.setMessage(message.replace("&", "§"));
		} else if (player.hasPermission("colorchat.custom.use")) {
			// Only the stored prefix is translated here, so any "&" the player types stays
			// literal.
			event.setMessage(configData.getString(player.getUniqueId().toString() + ".custom-color", "")
					.replace("&", "§") + message);
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		// Reloading before setting keeps the save from overwriting entries written to the file
		// since the last load.
		configData = YamlConfiguration.loadConfiguration(data);
		configData.set(event.getPlayer().getUniqueId().toString() + ".in-game-name",
				event.getPlayer().getName());
		try {
			configData.save(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
