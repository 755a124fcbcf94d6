// Stand-in for Minecraft 1.20.1 (not the game's code): the server: the overworld and the nether, a player list, saves counted.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    public int saves;

    public MinecraftServer() {
        for (String name : new String[] {"overworld", "the_nether"}) {
            ResourceKey<Level> key = new ResourceKey<>(new ResourceLocation("minecraft", name));
            levels.put(key, new ServerLevel(this, key));
        }
    }

    public PlayerList m_6846_() { return playerList; }
    public Set<ResourceKey<Level>> m_129784_() { return levels.keySet(); }
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }

    /**
     * Nothing is written in this stub, which only counts the call; Minecraft saves the levels
     * here.
     */
    public boolean m_195514_(boolean suppressLog, boolean flush, boolean forced) {
        saves++;
        return true;
    }
}
