// Stand-in for the game's API.
package org.bukkit.command;

public class Command {
}
