/*
 * Fetches the latest release name and, when it outranks the plugin's own version, downloads the
 * jar into the update folder under the current jar's file name; any failure only prints a message.
 */
package ga.BensaTV.SimpleJoin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Updater {

	public enum UpdateType {
		CHECK_DOWNLOAD
	}

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		String api = System.getProperty("SimpleJoin.updateurl", "https://api.spiget.org/v2/resources/") + id;
		try (Scanner latest = new Scanner(new URL(api + "/versions/latest").openStream())) {
			// Horizon 0 searches the whole reply; with no match, match() throws and the catch
			// reports it.
			latest.findWithinHorizon("\"name\"\\s*:\\s*\"([^\"]*)", 0);
			if (number(latest.match().group(1)).compareTo(number(plugin.getDescription().getVersion())) > 0) {
				// Swapped in at the next start
				Bukkit.getUpdateFolderFile().mkdirs();
				try (InputStream in = new URL(api + "/download").openStream()) {
					File jar = new File(Bukkit.getUpdateFolderFile(), file.getName()), part = new File(jar + ".part");
					// Writing to .part first keeps a cut-off download from sitting under the jar's
					// name.
					Files.copy(in, part.toPath(), REPLACE_EXISTING);
					Files.move(part.toPath(), jar.toPath(), REPLACE_EXISTING);
				}
			}
		} catch (Exception e) {
			System.out.println("[SimpleJoin] Could not check for updates: " + e);
		}
	}

	// Padded so that dotted numbers compare as numbers
	private static String number(String version) {
		// 1.10 becomes 000000001.000000010 and 1.9 becomes 000000001.000000009, so string order is
		// numeric order for digit runs up to nine long.
		return version.replaceAll("\\d+", "00000000$0").replaceAll("0*(\\d{9})", "$1");
	}
}
