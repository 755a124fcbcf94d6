// Stand-in for Minecraft 1.20.1 (not the game's code): one ban: who, by whom, why.
package net.minecraft.server.players;

import java.util.Date;

import com.mojang.authlib.GameProfile;

public class UserBanListEntry {
    public final GameProfile profile;
    public final String source;
    public final String reason;

    public UserBanListEntry(GameProfile profile, Date created, String source, Date expires, String reason) {
        this.profile = profile;
        this.source = source;
        this.reason = reason;
    }
}
