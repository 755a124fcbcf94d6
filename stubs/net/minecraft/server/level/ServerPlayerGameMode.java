// Stand-in for Minecraft 1.20.1 (not the game's code): a player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    public GameType type = GameType.SURVIVAL;

    public GameType m_9290_() { return type; }
}
