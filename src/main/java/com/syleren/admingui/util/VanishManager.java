/*
 * Hides and shows players for a vanish mode. A concurrent set of UUIDs records who is vanished,
 * and per-player flags are set through the m_6842_, m_20340_ and m_20225_ calls. Packets go to
 * each online viewer, and viewers with admin rights are always shown vanished players. enable,
 * disable and toggle change the state and broadcast it. Hooks for context refresh and tracking
 * keep new or returning viewers consistent. Packet classes are looked up by name through
 * reflection, and any packet that cannot be built comes back as null and is dropped by sendPacket.
 */
package com.syleren.admingui.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class VanishManager {
    /**
     * Keyed by UUID rather than by player object, so membership outlives a ServerPlayer instance;
     * it is a concurrent key set so calls from different threads do not corrupt it.
     */
    private static final Set<UUID> VANISHED = ConcurrentHashMap.newKeySet();

    private VanishManager() {
    }

    public static boolean isVanished(ServerPlayer player) {
        return player != null && VANISHED.contains(player.m_20148_());
    }

    public static boolean isVanished(UUID uuid) {
        return uuid != null && VANISHED.contains(uuid);
    }

    public static void toggle(ServerPlayer player) {
        if (isVanished(player)) {
            disable(player);
        } else {
            enable(player);
        }
    }

    public static void enable(ServerPlayer player) {
        if (player == null) {
            return;
        }
        // Set.add returns false when the UUID is already present, so a second enable does nothing:
        // no flag changes, no rebroadcast, no message.
        if (!VANISHED.add(player.m_20148_())) {
            return;
        }

        player.m_6842_(true);
        player.m_20340_(false);
        player.m_20225_(true);
        broadcastVanishState(player, true);
        player.m_213846_(Component.m_237113_("Vanish activé."));
    }

    public static void disable(ServerPlayer player) {
        if (player == null) {
            return;
        }
        // Mirrors enable: removing an absent UUID returns false, so disabling a visible player
        // sends nothing.
        if (!VANISHED.remove(player.m_20148_())) {
            return;
        }

        player.m_6842_(false);
        player.m_20340_(true);
        player.m_20225_(false);
        broadcastVanishState(player, false);
        player.m_213846_(Component.m_237113_("Vanish désactivé."));
    }

    /**
     * A vanished player gets its flags re-applied and its hide rebroadcast to everyone; any other
     * player instead has every currently vanished player hidden from it.
     */
    public static void onPlayerContextRefresh(ServerPlayer player) {
        if (player == null) {
            return;
        }
        if (isVanished(player)) {
            maintainVanishState(player, true);
            return;
        }
        hideVanishedFrom(player);
    }

    /**
     * Each flag is read first and written only when it differs, so calling this repeatedly costs
     * nothing once the state holds; packets go out only when forceBroadcast is true.
     */
    public static void maintainVanishState(ServerPlayer player, boolean forceBroadcast) {
        if (player == null || !isVanished(player)) {
            return;
        }
        if (!player.m_20145_()) {
            player.m_6842_(true);
        }
        if (player.m_20151_()) {
            player.m_20340_(false);
        }
        if (!player.m_20067_()) {
            player.m_20225_(true);
        }
        if (forceBroadcast) {
            broadcastVanishState(player, true);
        }
    }

    public static void hideVanishedFrom(ServerPlayer viewer) {
        // Admins are meant to keep seeing vanished players, so there is nothing to hide from them.
        if (viewer == null || ModPermissions.hasAdmin(viewer)) {
            return;
        }

        MinecraftServer server = viewer.m_20194_();
        if (server == null) {
            return;
        }

        // Skipping the viewer itself matters because a viewer that is vanished would otherwise be
        // sent packets removing its own entity.
        for (ServerPlayer vanished : server.m_6846_().m_11314_()) {
            if (vanished == viewer || !isVanished(vanished)) {
                continue;
            }
            hideFromViewer(vanished, viewer);
        }
    }

    /**
     * Called for a tracking event; only ServerPlayer targets can be vanished, so other Player
     * kinds are ignored.
     */
    public static void handleTracking(ServerPlayer viewer, Player target) {
        if (!(target instanceof ServerPlayer vanished) || viewer == null || viewer == vanished) {
            return;
        }
        if (!isVanished(vanished) || ModPermissions.hasAdmin(viewer)) {
            return;
        }
        hideFromViewer(vanished, viewer);
    }

    /**
     * For each online viewer other than the subject: an admin always gets the show path; a
     * non-admin gets the hide path when vanished is true and the show path when it is false.
     */
    private static void broadcastVanishState(ServerPlayer subject, boolean vanished) {
        MinecraftServer server = subject.m_20194_();
        if (server == null) {
            return;
        }

        for (ServerPlayer viewer : server.m_6846_().m_11314_()) {
            if (viewer == subject) {
                continue;
            }
            if (ModPermissions.hasAdmin(viewer)) {
                if (vanished) {
                    showToAdminViewer(subject, viewer);
                } else {
                    showToViewer(subject, viewer);
                }
                continue;
            }
            if (vanished) {
                hideFromViewer(subject, viewer);
            } else {
                showToViewer(subject, viewer);
            }
        }
    }

    private static void hideFromViewer(ServerPlayer subject, ServerPlayer viewer) {
        sendPacket(viewer, createPlayerInfoRemovePacket(subject));
        // The info entry is removed by UUID and then the entity by its m_19879_ id, so the subject
        // leaves both the player list and the world of that client.
        sendPacket(viewer, new ClientboundRemoveEntitiesPacket(subject.m_19879_()));
    }

    private static void showToAdminViewer(ServerPlayer subject, ServerPlayer viewer) {
        sendPacket(viewer, createPlayerInfoAddPacket(subject));
        // Only the info entry is sent when the viewer is outside the tracking set, so no stray
        // entity is spawned; see isTracking.
        if (!isTracking(viewer, subject)) {
            return;
        }
        // The info packet was sent first, so the entry is in place before the m_5654_ packet
        // reaches the client.
        sendPacket(viewer, subject.m_5654_());
        sendDirtyStatePackets(subject, viewer);
    }

    private static void showToViewer(ServerPlayer subject, ServerPlayer viewer) {
        sendPacket(viewer, createPlayerInfoAddPacket(subject));
        if (!isTracking(viewer, subject)) {
            return;
        }
        sendPacket(viewer, subject.m_5654_());
        sendDirtyStatePackets(subject, viewer);
    }

    // The game tracks the subject only for the players of its level that its chunk is sent to; an entity
    // sent to any other viewer would stay in that viewer's world, as the game never removes it there
    private static boolean isTracking(ServerPlayer viewer, ServerPlayer subject) {
        return subject.m_284548_().m_7726_().f_8325_.m_183262_(subject.m_146902_(), false).contains(viewer);
    }

    /**
     * Sends entity data, head rotation, position, the listed flag and equipment, in that order,
     * each as its own packet.
     */
    private static void sendDirtyStatePackets(ServerPlayer subject, ServerPlayer viewer) {
        try {
            SynchedEntityData data = subject.m_20088_();
            List<SynchedEntityData.DataValue<?>> values = data.m_252804_();
            // If the entity data list is null or empty, or the reflective build fails, only that
            // packet is skipped; the rest still go out after the catch.
            if (values != null && !values.isEmpty()) {
                Class<?> packetClass = Class.forName("net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket");
                Constructor<?> ctor = packetClass.getConstructor(int.class, List.class);
                Object packet = ctor.newInstance(subject.m_19879_(), values);
                sendPacket(viewer, (Packet<?>) packet);
            }
        } catch (Throwable ignored) {
        }
        sendPacket(viewer, createRotateHeadPacket(subject));
        sendPacket(viewer, createTeleportPacket(subject));
        sendPacket(viewer, createPlayerInfoListedPacket(subject, true));
        sendEquipmentPackets(subject, viewer);
    }

    /**
     * Collects one pair per slot for the hands and for slots where m_254934_ is true, skipping
     * stacks for which m_41619_ is true.
     */
    private static void sendEquipmentPackets(ServerPlayer subject, ServerPlayer viewer) {
        List<Object> pairs = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_254934_() || slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND) {
                ItemStack stack = subject.m_6844_(slot);
                if (!stack.m_41619_()) {
                    try {
                        Class<?> pairClass = Class.forName("com.mojang.datafixers.util.Pair");
                        Method of = pairClass.getMethod("of", Object.class, Object.class);
                        pairs.add(of.invoke(null, slot, stack.m_41777_()));
                    } catch (Throwable ignored) {
                        // A failure building any pair abandons the whole method, so the viewer
                        // gets no equipment packet rather than a partial one.
                        return;
                    }
                }
            }
        }
        // A subject with nothing in those slots sends no packet at all.
        if (pairs.isEmpty()) {
            return;
        }
        try {
            Class<?> packetClass = Class.forName("net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket");
            Constructor<?> ctor = packetClass.getConstructor(int.class, List.class);
            Object packet = ctor.newInstance(subject.m_19879_(), pairs);
            sendPacket(viewer, (Packet<?>) packet);
        } catch (Throwable ignored) {
        }
    }

    private static Packet<?> createPlayerInfoRemovePacket(ServerPlayer subject) {
        try {
            Class<?> clazz = Class.forName("net.minecraft.network.protocol.game.ClientboundPlayerInfoRemovePacket");
            Constructor<?> ctor = clazz.getConstructor(List.class);
            return (Packet<?>) ctor.newInstance(List.of(subject.m_20148_()));
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Tries the static createPlayerInitializing factory first; if the method or class is missing
     * or throws, it falls back to the constructor with five actions, and returns null when both
     * fail.
     */
    private static Packet<?> createPlayerInfoAddPacket(ServerPlayer subject) {
        try {
            Class<?> clazz = Class.forName("net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket");
            Method method = clazz.getMethod("createPlayerInitializing", Collection.class);
            return (Packet<?>) method.invoke(null, List.of(subject));
        } catch (Throwable ignored) {
            try {
                Class<?> clazz = Class.forName("net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket");
                Class<?> actionClazz = Class.forName("net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket$Action");
                Object add = Enum.valueOf(actionClazz.asSubclass(Enum.class), "ADD_PLAYER");
                Object listed = Enum.valueOf(actionClazz.asSubclass(Enum.class), "UPDATE_LISTED");
                Object latency = Enum.valueOf(actionClazz.asSubclass(Enum.class), "UPDATE_LATENCY");
                Object gamemode = Enum.valueOf(actionClazz.asSubclass(Enum.class), "UPDATE_GAME_MODE");
                Object displayName = Enum.valueOf(actionClazz.asSubclass(Enum.class), "UPDATE_DISPLAY_NAME");
                // Raw EnumSet and Enum casts are needed because the action enum is only known at
                // runtime.
                EnumSet actions = EnumSet.of((Enum) add, (Enum) listed, (Enum) latency, (Enum) gamemode, (Enum) displayName);
                Constructor<?> ctor = clazz.getConstructor(EnumSet.class, Collection.class);
                return (Packet<?>) ctor.newInstance(actions, List.of(subject));
            } catch (Throwable ignored2) {
                return null;
            }
        }
    }

    /**
     * Builds a packet carrying only the UPDATE_LISTED action for the subject; null if any
     * reflective step fails.
     */
    private static Packet<?> createPlayerInfoListedPacket(ServerPlayer subject, boolean listed) {
        try {
            Class<?> clazz = Class.forName("net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket");
            Class<?> actionClazz = Class.forName("net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket$Action");
            Object action = Enum.valueOf(actionClazz.asSubclass(Enum.class), "UPDATE_LISTED");
            EnumSet actions = EnumSet.of((Enum) action);
            Constructor<?> ctor = clazz.getConstructor(EnumSet.class, Collection.class);
            return (Packet<?>) ctor.newInstance(actions, List.of(subject));
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Packet<?> createRotateHeadPacket(ServerPlayer subject) {
        try {
            Class<?> clazz = Class.forName("net.minecraft.network.protocol.game.ClientboundRotateHeadPacket");
            Constructor<?> ctor = clazz.getConstructor(Entity.class, byte.class);
            // The value of m_6080_ is scaled from 360 units to 256, e.g. 90 gives 64.0; the byte
            // cast keeps the low 8 bits, so an int result of 128 becomes -128.
            byte rot = (byte) Mth.m_14143_(subject.m_6080_() * 256.0F / 360.0F);
            return (Packet<?>) ctor.newInstance(subject, rot);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Packet<?> createTeleportPacket(ServerPlayer subject) {
        try {
            Class<?> clazz = Class.forName("net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket");
            // The first public constructor taking a single parameter that an Entity can be passed
            // to is used; if none exists, null is returned.
            for (Constructor<?> ctor : clazz.getConstructors()) {
                Class<?>[] params = ctor.getParameterTypes();
                if (params.length == 1 && Entity.class.isAssignableFrom(params[0])) {
                    return (Packet<?>) ctor.newInstance(subject);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Null packets from the failed factories end up here and are dropped silently, as are null
     * viewers.
     */
    private static void sendPacket(ServerPlayer viewer, Packet<?> packet) {
        if (viewer == null || packet == null) {
            return;
        }
        viewer.f_8906_.m_9829_(packet);
    }
}
