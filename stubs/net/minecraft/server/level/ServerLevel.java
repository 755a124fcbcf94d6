// Stand-in for Minecraft 1.20.1 (not the game's code): a level of the server: its time, its weather and the entities in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();
    public long dayTime;
    public boolean raining;
    public boolean thundering;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }

    public ServerChunkCache m_7726_() { return new ServerChunkCache(this); }
    public void m_8615_(long time) { dayTime = time; }

    /**
     * Both durations are ignored here, while the game keeps them as weather timers.
     */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    // A live view, as in the game: a discard during the loop changes it
    public Iterable<Entity> m_8583_() { return Collections.unmodifiableList(entities); }
}
