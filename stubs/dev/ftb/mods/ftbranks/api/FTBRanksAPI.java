// Stand-in for FTB Ranks (not its code): whether a player holds a permission node the host granted.
package dev.ftb.mods.ftbranks.api;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;

public class FTBRanksAPI {
    private static final FTBRanksAPI INSTANCE = new FTBRanksAPI();

    public final Set<String> granted = new HashSet<>();

    public static FTBRanksAPI getInstance() { return INSTANCE; }

    public boolean hasPermission(ServerPlayer player, String node) { return granted.contains(player.m_20148_() + " " + node); }
}
