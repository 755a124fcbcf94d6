// Stand-in for Minecraft 1.20.1 (not the game's code): an entity's synced values; the stand-in syncs none, so nothing has changed.
package net.minecraft.network.syncher;

import java.util.List;

public class SynchedEntityData {
    public List<DataValue<?>> m_252804_() { return null; }

    public record DataValue<T>(int id, T value) {
    }
}
