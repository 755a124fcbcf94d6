// Stand-in for Minecraft 1.20.1 (not the game's code): tells the client an entity is gone.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundRemoveEntitiesPacket(int entityId) implements Packet<Object> {
}
