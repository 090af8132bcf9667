// Stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
	Player player;
	String message;
	public PlayerJoinEvent(Player who, String message) { player = who; this.message = message; }
	public Player getPlayer() { return player; }
	public String getJoinMessage() { return message; }
	public void setJoinMessage(String message) { this.message = message; }
}
