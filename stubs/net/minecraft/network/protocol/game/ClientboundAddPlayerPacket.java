// Stand-in for Minecraft 1.20.1 (not the game's code): tells the client a player is there.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundAddPlayerPacket(int entityId, String name) implements Packet<Object> {
}
