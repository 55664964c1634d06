/*
 * Starts the stub server as a child process in the target folder, feeds it scripted player lines
 * on stdin and matches its whole console output against a pattern. Every script opens with FROZEN:
 * A joins holding freeze.use and freeze.notify, B joins with none, and A freezes B.
 */
package net.seltetia.main;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.*;

import org.junit.Test;

public class MainTest {
	static final String FROZEN = "A join freeze.use freeze.notify\nB join\nA freeze b\n";

	static void check(String lines, String expected) throws Exception {
		Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(new File("target")).redirectErrorStream(true).start();
		server.getOutputStream().write((FROZEN + lines).getBytes());
		// Closing stdin ends the server loop, so the process exits and readAllBytes returns.
		server.getOutputStream().close();
		String out = new String(server.getInputStream().readAllBytes());
		// (?s) lets .* span lines, so expected parts need only appear in this order.
		assertTrue(out.matches("(?s).*" + expected + ".*"));
	}

	@Test
	public void startAndStop() throws Exception {
		check("", "started successfully!.*Plugin is disabled!");
	}

	@Test
	public void freezeToggles() throws Exception {
		check("A freeze B\nB move 1 2 3\nA freeze\nA freeze C\nB freeze A\n", "A. .aPlayer frozen.*B. .7Please wait.*A. .aPlayer unf.*B. .aYou are unf.*x=1.0.*Usage.*not found.*B. .cNo");
	}

	@Test
	public void frozenCannotMove() throws Exception {
		check("B move 1 2 3\nA move 1 2 3\n", "B is at .*x=0.0.*A is at .*x=1.0, y=2.0");
	}

	@Test
	public void frozenCannotBeHurt() throws Exception {
		check("A hit B\nB hit A\n", "A. .cThis player is frozen.\nA hit B: cancelled\nB hit A: done");
	}

	@Test
	public void frozenCannotBuild() throws Exception {
		check("B break\nB place\nA break\n", "B break: cancelled\nB place: cancelled\nA break: done");
	}

	@Test
	public void quitAlertsAndStaysFrozen() throws Exception {
		check("B quit\nB join\nB move 1 2 3\n", "A. .*B .*logged out while being frozen!\nB quit: done.*x=0.0");
	}

	@Test
	public void configIsWrittenAndEditsUsed() throws Exception {
		Path config = Paths.get("target/plugins/Freeze/config.yml");
		Files.deleteIfExists(config);
		check("", "B. .7Staff will");
		// The stub reads this saved file in preference to the bundled copy, so the edit shows in
		// the second run.
		Files.writeString(config, Files.readString(config).replace("Staff will", "Edited"));
		check("", "B. .7Edited talk to you");
	}
}
