// Stand-in for the game's API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Server server;
	private String description;
	private File configFile;
	private final Config config = new Config();

	public void init(Server server, String name, String version, File dataFolder) throws IOException {
		this.server = server;
		description = name + " v" + version;
		configFile = new File(dataFolder, "config.yml");
		config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		if (configFile.exists()) try (Reader in = new FileReader(configFile)) {
			config.values = new Yaml().load(in);
		}
	}
	public Server getServer() { return server; }
	public Config getConfig() { return config; }
	public void saveConfig() {
		if (config.copyDefaults) config.values = merge(config.values, config.defaults);
		configFile.getParentFile().mkdirs();
		try (Writer out = new FileWriter(configFile)) {
			new Yaml().dump(config.values, out);
		} catch (IOException e) {
			// Rethrows save failures, where Bukkit's saveConfig logs them instead.
			throw new UncheckedIOException(e);
		}
	}
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { return false; }
	public String toString() { return description; }

	private static Object merge(Object values, Object defaults) {
		if (!(values instanceof Map && defaults instanceof Map)) return values != null ? values : defaults;
		((Map<String, Object>) defaults).forEach((key, value) -> ((Map<String, Object>) values).compute(key, (k, own) -> merge(own, value)));
		return values;
	}

	public static class Config {
		private Object values, defaults;
		private boolean copyDefaults;

		/**
		 * Returns the Config itself, where Bukkit returns a separate options object.
		 */
		public Config options() { return this; }
		public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
		public String getString(String path) {
			for (Object value : new Object[] {values, defaults}) {
				for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
				if (value != null) return value.toString();
			}
			return null;
		}
	}
}
