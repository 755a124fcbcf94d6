// Stand-in for Minecraft 1.20.1 (not the game's code): a level's chunk source, only its chunk map.
package net.minecraft.server.level;

public class ServerChunkCache {
    public final ChunkMap f_8325_;

    public ServerChunkCache(ServerLevel level) {
        f_8325_ = new ChunkMap(level);
    }
}
