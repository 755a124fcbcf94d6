// Stand-in for Minecraft 1.20.1 (not the game's code): the players online, the ban list and the whitelist flag.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    private final UserBanList bans = new UserBanList();
    public boolean whitelist;

    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.m_36316_().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<ServerPlayer> m_11314_() { return players; }
    public UserBanList m_11295_() { return bans; }
    public void m_6628_(boolean whitelist) { this.whitelist = whitelist; }
}
