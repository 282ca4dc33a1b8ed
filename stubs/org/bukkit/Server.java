// Bukkit server stand-in.
package org.bukkit;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Bukkit's Server is an interface without main; this stub instead reads stdin lines: "join
	 * name perms…" makes a player, "name: /label args" runs a command, other lines fire chat and
	 * print "<name> message".
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			server.commands.put(name, new PluginCommand());
		}
		((JavaPlugin) Class.forName(description.getString("main")).newInstance()).enable(server);
		Map<String, Player> players = new HashMap<>();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String line = console.nextLine();
			String[] words = line.split(" ");
			Player player = players.get(words[0].replace(":", ""));
			if (words[0].equals("join")) {
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
				server.pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
			} else if (words[1].startsWith("/")) {
				String label = words[1].substring(1);
				server.commands.get(label).execute(player, label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring(words[0].length() + 1));
				server.pluginManager.callEvent(event);
				System.out.println("<" + player.getName() + "> " + event.getMessage());
			}
		}
	}
}
