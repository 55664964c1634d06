// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;

	public FileConfiguration(InputStream in) { root = new Yaml().load(in); }

	/**
	 * Returns the configuration itself, not a separate options object as in Bukkit.
	 */
	public FileConfiguration options() { return this; }

	// No defaults are kept apart to copy.
	public FileConfiguration copyDefaults(boolean value) { return this; }

	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return Objects.toString(value, null);
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
	}
}
