/*
 * Holds a global maintenance flag and disconnects non-admins through m_9942_ with one fixed
 * message. Switching the flag on with a server kicks every current non-admin, and kickIfNeeded
 * handles single players. ModPermissions.hasAdmin decides who is exempt.
 */
package com.syleren.admingui.util;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class MaintenanceManager {
    /**
     * Volatile, so a change made on one thread is seen by isEnabled and kickIfNeeded on others.
     */
    private static volatile boolean enabled = false;
    private static final Component KICK_MESSAGE = Component.m_237113_("§cLe serveur est actuellement en maintenance. Réessaie plus tard.");

    private MaintenanceManager() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(MinecraftServer server, boolean value) {
        enabled = value;
        // A null server only sets the flag; nobody is kicked here. Switching off never kicks
        // anyone.
        if (server == null) {
            return;
        }
        if (enabled) {
            kickNonAdmins(server);
        }
    }

    public static void kickIfNeeded(ServerPlayer player) {
        if (player == null || !enabled) {
            return;
        }
        if (ModPermissions.hasAdmin(player)) {
            return;
        }
        player.f_8906_.m_9942_(KICK_MESSAGE);
    }

    private static void kickNonAdmins(MinecraftServer server) {
        // A copy: a kicked player leaves the list at once
        for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
            if (ModPermissions.hasAdmin(player)) {
                continue;
            }
            player.f_8906_.m_9942_(KICK_MESSAGE);
        }
    }
}
