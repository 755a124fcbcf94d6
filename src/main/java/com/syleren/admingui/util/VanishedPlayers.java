/*
 * Tracks which server players are hidden by an admin toggle, keeping that state as a flag under
 * TAG_VANISH in each player's persistent data. enable records the current game mode in
 * PREVIOUS_GAMEMODE and in persistent data, sets the flag, applies an effect that never runs out
 * and switches to SPECTATOR. disable reverses these steps and restores the recorded mode. register
 * must be called so that the login handler can re-apply the hidden state and the logout handler
 * can drop map entries for players who are not hidden.
 */
package com.syleren.admingui.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class VanishedPlayers {
    private static final String TAG_VANISH = "adminx_vanish";
    private static final String TAG_PREVIOUS_GAMEMODE = "adminx_vanish_gamemode";
    // Game mode each player had before vanishing, restored when they reappear; also kept under
    // TAG_PREVIOUS_GAMEMODE in the player's persistent data, so that a server restart does not lose it
    private static final Map<UUID, GameType> PREVIOUS_GAMEMODE = new ConcurrentHashMap<>();

    private VanishedPlayers() {}

    public static void register() {
        MinecraftForge.EVENT_BUS.register(VanishedPlayers.class);
    }

    public static boolean isVanished(ServerPlayer player) {
        return player != null && player.getPersistentData().m_128471_(TAG_VANISH);
    }

    /**
     * Returns the new state: true when the player is now hidden, false when shown again.
     */
    public static boolean toggle(ServerPlayer player) {
        if (isVanished(player)) {
            disable(player);
            return false;
        }

        enable(player);
        return true;
    }

    public static void enable(ServerPlayer player) {
        if (player == null || isVanished(player)) {
            return;
        }

        // The mode is saved before the switch to SPECTATOR, both in memory and by enum name in
        // persistent data, because only the persistent copy outlasts a restart; for example, a
        // SURVIVAL player gets SURVIVAL stored and then becomes SPECTATOR.
        PREVIOUS_GAMEMODE.put(player.m_20148_(), player.f_8941_.m_9290_());
        player.getPersistentData().m_128359_(TAG_PREVIOUS_GAMEMODE, player.f_8941_.m_9290_().name());
        player.getPersistentData().m_128379_(TAG_VANISH, true);
        // A duration of Integer.MAX_VALUE keeps the effect from expiring while hidden; the two
        // false arguments make it non-ambient and without visible particles.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, Integer.MAX_VALUE, 0, false, false));
        player.m_6842_(true);
        player.m_20340_(false);
        if (player.f_8941_.m_9290_() != GameType.SPECTATOR) {
            player.m_143403_(GameType.SPECTATOR);
        }
    }

    public static void disable(ServerPlayer player) {
        if (player == null || !isVanished(player)) {
            return;
        }

        player.getPersistentData().m_128473_(TAG_VANISH);
        player.m_21195_(MobEffects.f_19609_);
        player.m_6842_(false);

        // The in-memory mode wins and the persistent name is only the fallback, for example after
        // a restart emptied the map; the tag is cleared in either case.
        GameType previousGameMode = PREVIOUS_GAMEMODE.remove(player.m_20148_());
        if (previousGameMode == null && player.getPersistentData().m_128441_(TAG_PREVIOUS_GAMEMODE)) {
            previousGameMode = GameType.valueOf(player.getPersistentData().m_128461_(TAG_PREVIOUS_GAMEMODE));
        }
        player.getPersistentData().m_128473_(TAG_PREVIOUS_GAMEMODE);
        // The mode is restored only while the player is still in SPECTATOR, so a mode changed
        // while hidden is kept; with no recorded mode the player stays in SPECTATOR.
        if (previousGameMode != null && player.f_8941_.m_9290_() == GameType.SPECTATOR) {
            player.m_143403_(previousGameMode);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // A hidden player gets the effect and settings again on every login; putIfAbsent keeps an
        // already recorded mode instead of overwriting it.
        if (isVanished(player)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, Integer.MAX_VALUE, 0, false, false));
            player.m_6842_(true);
            player.m_20340_(false);
            if (player.f_8941_.m_9290_() != GameType.SPECTATOR) {
                PREVIOUS_GAMEMODE.putIfAbsent(player.m_20148_(), player.f_8941_.m_9290_());
                player.m_143403_(GameType.SPECTATOR);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Entries for hidden players stay so that disable can still use them after a later login
        // in the same run; other entries are removed so the map does not grow.
        if (!isVanished(player)) {
            PREVIOUS_GAMEMODE.remove(player.m_20148_());
        }
    }
}
