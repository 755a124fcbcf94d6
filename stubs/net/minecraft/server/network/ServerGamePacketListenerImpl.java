// Stand-in for Minecraft 1.20.1 (not the game's code): a player's connection; it records what it sends, and a disconnect takes the player off the list.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final List<Object> sent = new ArrayList<>();
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void m_9829_(Packet<?> packet) { sent.add(packet); }

    public void m_9942_(Component reason) {
        sent.add("déconnecté : " + reason.getString());
        player.disconnected = true;
        player.m_20194_().m_6846_().m_11314_().remove(player);
    }

    public void m_9774_(double x, double y, double z, float yRot, float xRot) {
        player.x = x;
        player.y = y;
        player.z = z;
        player.yRot = yRot;
        player.xRot = xRot;
    }
}
