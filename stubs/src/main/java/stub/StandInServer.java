// Stand-in for a Minecraft server, not a game.
package stub;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager, CommandSender {
	List<Listener> listeners = new ArrayList<>();
	Map<Object, JavaPlugin> commands = new HashMap<>();
	Map<String, Player> players = new HashMap<>(); // joined in this run

	public static void main(String[] args) {
		try {
			new StandInServer().run();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		System.exit(0); // bStats leaves its thread running
	}

	void run() throws Exception {
		Bukkit.pluginManager = this;
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			Map<String, ?> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
			((Map<?, ?>) yml.get("commands")).keySet().forEach(name -> commands.put(name, plugin));
			plugin.init(yml, jar);
		}
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().split(" ");
			if (words[0].equals("join")) {
				PlayerJoinEvent event = new PlayerJoinEvent(player(words[1]), "\u00a7e" + words[1] + " joined the game");
				fire(event);
				players.put(words[1], event.getPlayer());
				System.out.println(event.getJoinMessage());
			} else if (words[0].equals("quit")) {
				PlayerQuitEvent event = new PlayerQuitEvent(players.get(words[1]), "\u00a7e" + words[1] + " left the game");
				fire(event);
				System.out.println(event.getQuitMessage());
			} else { // a command, a player's after their name; after "tab" completed
				CommandSender sender = players.containsKey(words[0]) ? players.get(words[0]) : this;
				if (sender != this) words = Arrays.copyOfRange(words, 1, words.length);
				int tab = words[0].equals("tab") ? 1 : 0;
				String[] args = Arrays.copyOfRange(words, tab + 1, words.length);
				JavaPlugin plugin = commands.get(words[tab]);
				Command command = new Command(words[tab]) {};
				if (plugin == null) sender.sendMessage("Unknown command.");
				else if (tab == 1) sender.sendMessage(String.valueOf(plugin.onTabComplete(sender, command, words[tab], args)));
				else plugin.onCommand(sender, command, words[tab], args);
			}
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public void sendMessage(String message) { System.out.println(message); }
	public boolean hasPermission(String name) { return true; }

	/**
	 * Calls every public handler whose parameter accepts the event, in registration order,
	 * ignoring priority; Bukkit sorts by priority and also finds non-public handlers.
	 */
	void fire(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}

	Player player(String name) {
		return new Player() {
			public String getName() { return name; }
			public String getDisplayName() { return name; }
			// True only for names that joined earlier in this run, since the map is filled after
			// the join event; Bukkit reads saved player data.
			public boolean hasPlayedBefore() { return players.containsKey(name); }
			public Location getLocation() { return new Location(); }
			public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound: " + sound); }
			public void sendTitle(String title, String subtitle) { sendMessage("title: " + title + " | " + subtitle); }
			public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
			// Always false here; Bukkit checks the player's permissions.
			public boolean hasPermission(String permission) { return false; }
		};
	}
}
