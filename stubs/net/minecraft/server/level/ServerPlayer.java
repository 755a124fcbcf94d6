// Stand-in for Minecraft 1.20.1 (not the game's code): a player on the server: connection, game mode, op level, camera.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    public final int permissionLevel;
    public Entity camera = this;
    public boolean disconnected;

    public ServerPlayer(ServerLevel level, GameProfile profile, int permissionLevel) {
        super(level, profile);
        this.permissionLevel = permissionLevel;
    }

    /**
     * The op level is fixed at construction here, whereas Minecraft looks it up from the server
     * for the player's profile on each call.
     */
    public boolean m_20310_(int level) { return permissionLevel >= level; }
    public void m_143403_(GameType type) { f_8941_.type = type; }
    public void m_9213_(Entity entity) { camera = entity == null ? this : entity; }
    public boolean m_9232_() { return disconnected; }
    public ServerLevel m_284548_() { return (ServerLevel) level; }
    public void m_213846_(Component message) { f_8906_.sent.add(message); }

    public void m_8999_(ServerLevel to, double x, double y, double z, float yRot, float xRot) {
        Level from = level;
        level = to;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
        if (from != to) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
        }
    }
}
