// Stand-in for Minecraft 1.20.1 (not the game's code): a level's chunk map, only which players a chunk is sent to.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
    // The server's view distance in chunks (the game's default)
    public static final int VIEW_DISTANCE = 10;
    private final ServerLevel level;

    public ChunkMap(ServerLevel level) {
        this.level = level;
    }

    // The players of this level whose view reaches the chunk; edgeOnly: those for whom it is at the edge
    public List<ServerPlayer> m_183262_(ChunkPos pos, boolean edgeOnly) {
        List<ServerPlayer> players = new ArrayList<>();
        for (ServerPlayer player : level.server.m_6846_().m_11314_()) {
            ChunkPos at = player.m_146902_();
            int distance = Math.max(Math.abs(at.x - pos.x), Math.abs(at.z - pos.z));
            // Distance uses the fixed VIEW_DISTANCE here; the game uses the server's configured
            // view distance.
            if (player.level == level && (edgeOnly ? distance == VIEW_DISTANCE : distance <= VIEW_DISTANCE)) players.add(player);
        }
        return players;
    }
}
