package ga.BensaTV.SimpleJoin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	File cFile;
	FileConfiguration config;

	public void loadConfig() {
		// Keys from the bundled defaults that are missing are written into config.yml on disk, and
		// existing values are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		cFile = new File(getDataFolder(), "config.yml");
		config = getConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	// On plugin Start
	@Override
	public void onEnable() {
		int pluginId = 8014;
		// Metrics anzeigen lassen
		new Metrics(this, pluginId);
		// Config laden
		loadConfig();
		// Autoupdate laden
		if (getConfig().getString("Settings.autoupdate").equals("true")) {
			// Values are compared as exact strings. Anything other than "true" or "false" runs no
			// updater and logs nothing.
			System.out.println("[SimpleJoin] Autoupdate is activated.");
			// Updater-Code
			int ID = 86925; // Need this to check if there is a newer version available.
			new Updater(this, ID, this.getFile(), Updater.UpdateType.CHECK_DOWNLOAD, false);
		} else if (getConfig().getString("Settings.autoupdate").equals("false")) {
			System.out.println("[SimpleJoin] Autoupdate is deactivated.");
		}
	}

	// On plugin Stop
	@Override
	public void onDisable() {
	}

	// Commands
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		// Console and other non-player senders have no Player object
		Player p = sender instanceof Player ? (Player) sender : null;

		// Returning false makes Bukkit also send the usage text from plugin.yml. Every path here
		// returns false.
		if (args.length == 0) {
			sender.sendMessage("\u00a7a/simplejoin reload - Reloads the plugin.");
			// The update line is listed only when autoupdate is exactly "false", matching the tab
			// completion below.
			if (getConfig().getString("Settings.autoupdate").equals("false")) {
				sender.sendMessage(
						"\u00a7a/simplejoin update - Allows you to manually update this plugin since you disabled auto-update.");
			}
			return false;
		}
		if (args.length == 1 && args[0].equals("reload")) {
			if (sender.hasPermission("SimpleJoin.Reload")) {
				sender.sendMessage("\u00a7aThe plugin has been reloaded.");
				// This rereads config.yml from disk. The handlers call getConfig() on each event,
				// so edits apply from the next join or quit.
				reloadConfig();
				config = getConfig();
				return false;
			}

			// Colour codes are converted before names are inserted, so an & inside a display name
			// stays literal and is not turned into a colour.
			String msg = getConfig().getString("Message.noperms");
			// Farbe
			msg = msg.replaceAll("&", "\u00a7");
			// Player Name
			msg = msg.replaceAll("%player%", p.getName());
			// Player Display Name
			msg = msg.replaceAll("%displayname%", p.getDisplayName());
			// Next Line Feature
			msg = msg.replaceAll("%nextline%", "\n");
			sender.sendMessage(msg);

		}
		// Update Command
		if (args.length == 1 && args[0].equals("update")) {
			if (sender.hasPermission("SimpleJoin.Update")) {
				sender.sendMessage("\u00a7aThe plugin got updated if there was an update.");
				sender.sendMessage("\u00a7aDon't forget to restart/reload your server.");
				// Updater-Scripy
				int ID = 86925; // Need this to check if there is a newer version available.
				// This is the same check-and-download as at startup. The running jar is not
				// swapped, hence the restart hint above.
				new Updater(this, ID, this.getFile(), Updater.UpdateType.CHECK_DOWNLOAD, false);
				reloadConfig();
				config = getConfig();
				return false;
			}

			String msg = getConfig().getString("Message.noperms");
			// Farbe
			msg = msg.replaceAll("&", "\u00a7");
			// Player Name
			msg = msg.replaceAll("%player%", p.getName());
			// Player Display Name
			msg = msg.replaceAll("%displayname%", p.getDisplayName());
			// Next Line Feature
			msg = msg.replaceAll("%nextline%", "\n");
			sender.sendMessage(msg);

		}
		return false;
	}

	// Join Event
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent event) {
		// HIGHEST priority runs this after lower-priority listeners, so the join message set here
		// replaces any message they set.
		Player p = event.getPlayer();
		// Private Join Message
		if (getConfig().getString("Settings.private").equals("true")) {
			// This goes only to the joining player, on top of the broadcast join message handled
			// below.
			String msg = getConfig().getString("Message.private");
			// Farbe
			msg = msg.replaceAll("&", "\u00a7");
			// Player Name
			msg = msg.replaceAll("%player%", event.getPlayer().getName());
			// Player Display Name
			msg = msg.replaceAll("%displayname%", event.getPlayer().getDisplayName());
			// Next Line Feature
			msg = msg.replaceAll("%nextline%", "\n");
			p.sendMessage(msg);
		} else {
			getConfig().getString("Settings.join").equals("false");
		}
		// First Time Join Message
		if (!p.hasPlayedBefore()) {
			// A first-time player gets only the firstjoin message and title, and Settings.join is
			// not consulted. If firstjoin is not "true", the server's default join message stays.
			if (getConfig().getString("Settings.firstjoin").equals("true")) {
				String msg = getConfig().getString("Message.firstjoin");
				// Farbe
				msg = msg.replaceAll("&", "\u00a7");
				// Player Name
				msg = msg.replaceAll("%player%", event.getPlayer().getName());
				// Player Display Name
				msg = msg.replaceAll("%displayname%", event.getPlayer().getDisplayName());
				// Next Line Feature
				msg = msg.replaceAll("%nextline%", "\n");
				// Firstjoin Title
				String title = getConfig().getString("Title.title");
				String subtitle = getConfig().getString("Title.subtitle");
				// Color for Title
				title = title.replaceAll("&", "\u00a7");
				// Sound für Join
				if (getConfig().getString("Settings.joinsound").equals("true")) {
					// The sound name is upper-cased so lowercase config values match the enum. An
					// unknown name makes Sound.valueOf throw IllegalArgumentException. Volume is
					// 10 and pitch is 100.
					p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Sound.join").toUpperCase()), 10,
							100);
				} else {
					getConfig().getString("Settings.join").equals("false");
				}
				// Player Name
				title = title.replaceAll("%player%", event.getPlayer().getName());
				// Color for Subtittle
				subtitle = subtitle.replaceAll("&", "\u00a7");
				// Player Name
				subtitle = subtitle.replaceAll("%player%", event.getPlayer().getName());
				// Player Display Name
				subtitle = subtitle.replaceAll("%displaynamer%", event.getPlayer().getDisplayName());
				// Player Display Name
				subtitle = subtitle.replaceAll("%displayname%", event.getPlayer().getDisplayName());
				// Message von EventHandler für Join
				event.setJoinMessage(msg);
				// Firstjoin Title
				p.sendTitle(title, subtitle);
			} else {
				getConfig().getString("Settings.firstjoin").equals("false");
			}
			// Join Message
		} else if (p.hasPlayedBefore()) {
			if (getConfig().getString("Settings.join").equals("true")) {
				String msg = getConfig().getString("Message.join");
				// Farbe
				msg = msg.replaceAll("&", "\u00a7");
				// Player Name
				msg = msg.replaceAll("%player%", event.getPlayer().getName());
				// Player Display Name
				msg = msg.replaceAll("%displayname%", event.getPlayer().getDisplayName());
				// Next Line Feature
				msg = msg.replaceAll("%nextline%", "\n");
				// Join Title
				String title = getConfig().getString("Title.title");
				String subtitle = getConfig().getString("Title.subtitle");
				// Color for Title
				title = title.replaceAll("&", "\u00a7");
				if (getConfig().getString("Settings.joinsound").equals("true")) {
					p.playSound(p.getLocation(), Sound.valueOf(getConfig().getString("Sound.join").toUpperCase()), 10,
							100);
				} else {
					getConfig().getString("Settings.join").equals("false");
				}
				// Player Name
				title = title.replaceAll("%player%", event.getPlayer().getName());
				// Color for Subtittle
				subtitle = subtitle.replaceAll("&", "\u00a7");
				// Player Name
				subtitle = subtitle.replaceAll("%player%", event.getPlayer().getName());
				// Player Display Name
				subtitle = subtitle.replaceAll("%displaynamer%", event.getPlayer().getDisplayName());
				// Player Display Name
				subtitle = subtitle.replaceAll("%displayname%", event.getPlayer().getDisplayName());
				// Message von EventHandler für Join
				event.setJoinMessage(msg);
				// Join Title
				p.sendTitle(title, subtitle);
			} else {
				getConfig().getString("Settings.join").equals("false");
			}
		}
	}

	// Quit Event
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onQuit(PlayerQuitEvent event) {
		if (getConfig().getString("Settings.leave").equals("true")) {
			String msg = getConfig().getString("Message.leave");
			// Farbe
			msg = msg.replaceAll("&", "\u00a7");
			// Next Line Feature
			msg = msg.replaceAll("%nextline%", "\n");
			// Player Name
			msg = msg.replaceAll("%player%", event.getPlayer().getName());
			// Player Display Name
			msg = msg.replaceAll("%displayname%", event.getPlayer().getDisplayName());
			// If leave is not "true", the server's default quit message stays.
			event.setQuitMessage(msg);
		} else {
			getConfig().getString("Settings.leave").equals("false");
		}
	}

	/**
	 * Suggestions are given only for the first argument. Returning null lets Bukkit use its
	 * default completion.
	 */
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		if (command.getName().equalsIgnoreCase("simplejoin")) {
			List<String> autoCompletes = new ArrayList<>();

			if (args.length == 1) {
				autoCompletes.add("reload");
				if (getConfig().getString("Settings.autoupdate").equals("false")) {
					autoCompletes.add("update");
				}
				return autoCompletes;
			}
		}
		return null;
	}
}
