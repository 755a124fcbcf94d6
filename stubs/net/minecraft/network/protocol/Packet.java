// Stand-in for Minecraft 1.20.1 (not the game's code): a packet the server sends to a player.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
