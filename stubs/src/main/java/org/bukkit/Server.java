// Stand-in for the game server, with a console start.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private Map<?, ?> commands;

	public PluginManager getPluginManager() { return pluginManager; }
	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<?, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) yml.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		commands = (Map<?, ?>) yml.get("commands");
		plugin.init(this, name, String.valueOf(yml.get("version")), new File(pluginsFolder, name));
		plugin.onEnable();
	}
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		// Passes a new empty Command each time, unlike Bukkit, which hands the plugin its
		// registered command.
		if (commands.containsKey(words[0])) plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		else sender.sendMessage("Unknown command");
	}
	public boolean damage(Entity entity, Entity damager, EntityDamageEvent.DamageCause cause) throws ReflectiveOperationException {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(entity, damager, cause);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) entity.remove();
		return event.isCancelled();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
		World world = new World(World.Environment.valueOf(args[1]));
		Player player = new Player(new Location(world, 0.5, 64, 0.5, 0, 90), Arrays.copyOfRange(args, 2, args.length));
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine();
			if (line.startsWith("/")) server.dispatch(player, line);
			else {
				boolean cancelled = server.damage(world.entities.get(world.entities.size() - 1), player, EntityDamageEvent.DamageCause.valueOf(line));
				System.out.println(line + (cancelled ? " cancelled" : " not cancelled"));
			}
		}
		server.plugin.onDisable();
	}
}
