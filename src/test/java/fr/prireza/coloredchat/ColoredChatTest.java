/*
 * Runs the plugin end to end: each test pipes a script of join, command and chat lines into
 * Server.main, then checks the console output or data.yml, which run deletes first.
 */
package fr.prireza.coloredchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class ColoredChatTest {

	private final File data = new File("plugins/ColoredChat/data.yml");

	/**
	 * Captures stdout as UTF-8 so § codes compare exactly, then restores the console.
	 */
	private String run(String... lines) throws Exception {
		data.delete();
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		System.setOut(console);
		return out.toString("UTF-8");
	}

	@Test
	public void chatFollowsPermissions() throws Exception {
		// Text after the confirmation's trailing 'this' is chat only: with both permissions the
		// saved prefix is added and codes are translated, with one permission only its part
		// applies, and with neither the text stays raw.
		assertEquals("<Ann> §a§b\n<Ann> §b\n<Ann> §a&b\n<Ann> &b\n", run("join Ann colorchat.*", "Ann: /chatcolor &a",
				"join Ann colorchat.color.use colorchat.custom.use", "Ann: &b", "join Ann colorchat.color.use", "Ann: &b",
				"join Ann colorchat.custom.use", "Ann: &b", "join Ann", "Ann: &b").split("this\n")[1]);
	}

	@Test
	public void joinSavesNameAndKeepsColor() throws Exception {
		run("join Ann colorchat.*", "Ann: /chatcolor &a", "join Ann");
		// custom-color must be the line right after in-game-name, indented two spaces.
		assertTrue(new String(Files.readAllBytes(data.toPath())).contains("in-game-name: Ann\n  custom-color: '&a'"));
	}

	@Test
	public void chatcolorChecksAndSavesCode() throws Exception {
		// The two missing-argument errors span two lines each; Bob, holding only color.use, must
		// get no reply.
		assertTrue(run("join Ann colorchat.custom.use", "Ann: /chatcolor", "Ann: /chatcolor &", "Ann: /chatcolor &&a",
				"Ann: /chatcolor &ab", "Ann: /chatcolor &a&", "Ann: /chatcolor ab", "Ann: /chatcolor list", "Ann: /chatcolor &a&l",
				"Ann: x", "join Bob colorchat.color.use", "Bob: /chatcolor &c").replace("[to Ann] ", "").matches(
						"(§cYou must specify.*\n.*\n){2}§cThe color mustn't.*\n(§cA letter.*\n){2}§cThe color must start.*\n"
						+ "§e§lClick.*\n§eYou successfuly set your default color to: §a§lthis\n<Ann> §a§lx\n"));
	}
}
