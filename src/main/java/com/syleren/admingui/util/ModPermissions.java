/*
 * Grants admin when the player passes m_20310_(2), or, if the ftbranks mod is loaded, when FTB
 * Ranks grants ADMIN_NODE. That API is reached only by reflection, with no compile-time reference
 * to it.
 */
package com.syleren.admingui.util;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModList;

public final class ModPermissions {
    public static final String ADMIN_NODE = "adminx.admin";

    private ModPermissions() {
    }

    public static boolean hasAdmin(ServerPlayer player) {
        if (player == null) {
            return false;
        }

        boolean op = player.m_20310_(2);
        if (!ModList.get().isLoaded("ftbranks")) {
            return op;
        }

        // Any failure in the lookup or the call, including a missing class or a thrown error,
        // falls back to op. The rank check can therefore only add admin rights, never take them
        // away.
        try {
            Class<?> api = Class.forName("dev.ftb.mods.ftbranks.api.FTBRanksAPI");
            Object inst = api.getMethod("getInstance").invoke(null);

            try {
                Object res = inst.getClass()
                        .getMethod("hasPermission", ServerPlayer.class, String.class)
                        .invoke(inst, player, ADMIN_NODE);
                // A null or non-Boolean result is ignored in favour of op.
                if (!(res instanceof Boolean b)) {
                    return op;
                }
                return b || op;
            } catch (NoSuchMethodException ignored) {
                return op;
            }
        } catch (Throwable ignored) {
            return op;
        }
    }
}
