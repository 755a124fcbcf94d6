// Stand-in for Minecraft 1.20.1 (not the game's code): the game modes.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
