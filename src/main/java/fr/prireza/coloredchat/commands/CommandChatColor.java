/*
 * Lets a player with the custom or wildcard permission store a default chat color, which the chat
 * listener later prepends to every message they send. The first argument must be one or more pairs
 * of "&" and a single code character; if it is valid, it is saved under the player's UUID in
 * data.yml. The argument "list" replies with a link to a chart of color codes. Senders that are
 * not players get no reply, and the method always returns true.
 */
package fr.prireza.coloredchat.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandChatColor implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File data = new File("plugins/ColoredChat/data.yml");
		YamlConfiguration configData = YamlConfiguration.loadConfiguration(data);

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (player.hasPermission("colorchat.custom.use") || player.hasPermission("colorchat.*")) {
			
				// A one-character argument is rejected here, so a lone "&" never reaches the
				// validation below.
				if (args.length == 0 || args[0].length() == 1) {				
					player.sendMessage("§cYou must specify a color to set it as default. \n(use /chatcolor list to see usable colors list)");
				} else {
					if (args[0].equalsIgnoreCase("list")) {
						player.sendMessage("§e§lClick here to see all the usable codes: §dhttps://minecraft.tools/en/color-code.php");
					} else if (args[0].startsWith("&")) {
						
						// The check starts from the leading "&", and the flag skips the first
						// character, so the loop compares characters from the second one on.
						char previousC = args[0].charAt(0);
						boolean Continue = true;
						
						boolean first = true;
			
						// Every "&" must be followed by exactly one code character
						for (char c : args[0].toCharArray()) {
							if (!first) {
								if (Continue) {	
									// After "&" any other character is taken as the code, and
									// after a code only "&" may follow: "&c&l" passes, "&&c" fails
									// on its second character and "&cl" fails on the "l". Clearing
									// Continue stops further checks, so only the first error is
									// sent.
									if (previousC == '&') {
										if (c == previousC) {
											player.sendMessage("§cThe color mustn't have \"&\" next to one other");
											Continue = false;
										} else {
											previousC = c;
										}
									} else if (previousC != '&') {
										if (c != '&') {
											player.sendMessage("§cA letter or a number must be following \"&\"");
											Continue = false;
										} else {
											previousC = c;
										}
									}
								}
							} else {
								first = false;
							}
						}
						
						// The loop never needs anything after the last character, so a trailing
						// "&", as in "&c&", is caught here instead.
						if (args[0].charAt(args[0].length() - 1) == '&')
						{
							player.sendMessage("§cA letter or a number must be following \"&\"");
							Continue = false;
						}

						if (Continue) {
							// The color is kept in its raw "&" form, and the chat listener
							// translates it each time a message is sent.
							configData.set(player.getUniqueId().toString() + ".custom-color", args[0]);
							// The confirmation ends with the word "this", shown in the new color
							// as a preview.
							player.sendMessage("§eYou successfuly set your default color to: " + args[0].replace("&", "§") + "this");
							try {
								configData.save(data);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					} else {
						player.sendMessage("§cThe color must start with \"&\".");
					}
				}
			
			}
		}
		return true;
	}
}
