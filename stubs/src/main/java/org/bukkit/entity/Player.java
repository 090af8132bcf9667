// Stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();
	String getDisplayName();
	boolean hasPlayedBefore();
	Location getLocation();
	void playSound(Location location, Sound sound, float volume, float pitch);
	void sendTitle(String title, String subtitle);
}
