// Stand-in for Minecraft 1.20.1 (not the game's code): a chunk's column and row.
package net.minecraft.world.level;

public class ChunkPos {
    public final int x, z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
