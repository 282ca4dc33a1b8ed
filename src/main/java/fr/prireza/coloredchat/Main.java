/*
 * On enable, binds the chatcolor command to CommandChatColor and registers a ColorInChat event
 * listener.
 */
package fr.prireza.coloredchat;

import org.bukkit.plugin.java.JavaPlugin;

import fr.prireza.coloredchat.commands.CommandChatColor;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		getCommand("chatcolor").setExecutor(new CommandChatColor());
		getServer().getPluginManager().registerEvents(new ColorInChat(), this);
	}
}
