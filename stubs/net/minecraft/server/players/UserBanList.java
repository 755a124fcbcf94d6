// Stand-in for Minecraft 1.20.1 (not the game's code): the banned players.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

public class UserBanList {
    public final List<UserBanListEntry> entries = new ArrayList<>();

    public void m_11381_(UserBanListEntry entry) { entries.add(entry); }
}
