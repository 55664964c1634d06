// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public static final FileConfiguration description = new FileConfiguration(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	private final File dataFolder = new File("plugins", description.getString("name"));
	private final File configFile = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	{
		// Reads the saved file if present, else the bundled one; Bukkit instead keeps bundled
		// values as defaults beneath the file.
		try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public File getDataFolder() { return dataFolder; }

	public Server getServer() { return Bukkit.getServer(); }

	public FileConfiguration getConfig() { return config; }

	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			config.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
