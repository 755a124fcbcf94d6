// Stand-in for Minecraft 1.20.1 (not the game's code): a thing in a level: place, rotation, flags, no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    private final int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    public Level level;
    public double x, y, z;
    public float yRot, xRot;
    public Vec3 motion = Vec3.f_82478_;
    public boolean f_19864_;
    public boolean removed;
    /**
     * These are plain fields here, but in the game these flags sit in the synced entity data, and
     * changes to them are sent to clients.
     */
    private boolean invisible, customNameVisible, silent;
    private final CompoundTag persistentData = new CompoundTag();
    private final SynchedEntityData entityData = new SynchedEntityData();

    protected Entity(Level level) {
        this.level = level;
    }

    public UUID m_20148_() { return uuid; }
    public int m_19879_() { return id; }
    public MinecraftServer m_20194_() { return level.server; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public ChunkPos m_146902_() { return new ChunkPos((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public boolean m_6084_() { return !removed; }

    /**
     * Unlike the game, no removal reason is kept, and the entity leaves the level's list at once.
     */
    public void m_146870_() {
        removed = true;
        if (level instanceof ServerLevel l) l.entities.remove(this);
    }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public boolean m_20145_() { return invisible; }
    public void m_20340_(boolean visible) { this.customNameVisible = visible; }
    public boolean m_20151_() { return customNameVisible; }
    public void m_20225_(boolean silent) { this.silent = silent; }
    public boolean m_20067_() { return silent; }
    public SynchedEntityData m_20088_() { return entityData; }
    public CompoundTag getPersistentData() { return persistentData; }
}
