/*
 * Keeps players pinned to a captured point. freeze stores each player's m_20185_, m_20186_ and
 * m_20189_ values under the UUID from m_20148_. After register(), a Forge player-tick handler
 * pulls every stored player back and clears their motion each tick. The static ConcurrentHashMap
 * is the only shared state. An entry leaves it through unfreeze, or when the tick handler finds
 * m_6084_() false or m_9232_() true.
 */
package com.syleren.admingui.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class FrozenPlayers {
    /**
     * One entry per frozen player. A repeat freeze replaces the stored point rather than adding a
     * second entry.
     */
    private static final Map<UUID, FrozenState> FROZEN = new ConcurrentHashMap<>();

    private FrozenPlayers() {
    }

    /**
     * Must be called for onPlayerTick to run. Without it, freeze acts only once on the spot and
     * nothing holds the player afterwards.
     */
    public static void register() {
        MinecraftForge.EVENT_BUS.register(FrozenPlayers.class);
    }

    public static boolean isFrozen(ServerPlayer player) {
        return player != null && FROZEN.containsKey(player.m_20148_());
    }

    public static boolean freeze(ServerPlayer player) {
        if (player == null) {
            return false;
        }

        // Checked before put, so the result reports only a new freeze. Two calls return true and
        // then false, yet the second still re-captures the current position.
        boolean wasFrozen = FROZEN.containsKey(player.m_20148_());
        FROZEN.put(player.m_20148_(), FrozenState.capture(player));
        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;
        player.f_8906_.m_9774_(
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                player.m_146908_(),
                player.m_146909_()
        );
        return !wasFrozen;
    }

    public static boolean unfreeze(ServerPlayer player) {
        if (player == null) {
            return false;
        }

        FrozenState removed = FROZEN.remove(player.m_20148_());
        if (removed != null) {
            player.m_20256_(Vec3.f_82478_);
            player.f_19864_ = true;
            return true;
        }
        return false;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase and only ServerPlayer instances pass, so each server player is
        // checked once per tick.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        FrozenState state = FROZEN.get(player.m_20148_());
        if (state == null) {
            return;
        }

        // The entry is dropped here, so this player stays free until freeze is called again.
        if (!player.m_6084_() || player.m_9232_()) {
            FROZEN.remove(player.m_20148_());
            return;
        }

        double dx = Math.abs(player.m_20185_() - state.x());
        double dy = Math.abs(player.m_20186_() - state.y());
        double dz = Math.abs(player.m_20189_() - state.z());
        // Any axis drifting over 0.05 triggers the pull-back. With a stored x of 10.0, a current x
        // of 10.04 is left alone and 10.06 is sent back to 10.0; the current m_146908_ and
        // m_146909_ values pass through unchanged.
        if (dx > 0.05D || dy > 0.05D || dz > 0.05D) {
            player.m_8999_(
                    player.m_284548_(),
                    state.x(),
                    state.y(),
                    state.z(),
                    player.m_146908_(),
                    player.m_146909_()
            );
        }

        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;
    }

    private record FrozenState(double x, double y, double z) {
        private static FrozenState capture(ServerPlayer player) {
            return new FrozenState(player.m_20185_(), player.m_20186_(), player.m_20189_());
        }
    }
}
