// Stand-in for the game's API.
package org.bukkit.event;

public interface Listener {
}
