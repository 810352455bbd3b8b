// Stand-in for the game's API.
package org.bukkit.entity;

public enum EntityType { ENDER_CRYSTAL, PLAYER }
