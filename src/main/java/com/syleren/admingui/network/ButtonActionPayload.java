/*
 * Carries one admin button press from client to server as an action plus an optional target player
 * name, and carries it out on the server. encode and decode write and read the two fields in the
 * same order with the same 64 limit, so they must change together. handle queues the work, then
 * requires a sender that passes ModPermissions.hasAdmin before it looks up the target by name and
 * switches on the action. A static map keyed by player UUID keeps an admin's dimension, position
 * and game mode from SPECTATE_TARGET until RETURN_FROM_SPECTATE reads them back.
 */
package com.syleren.admingui.network;

import com.syleren.admingui.menu.InvSeeMenu;
import com.syleren.admingui.util.FrozenPlayers;
import com.syleren.admingui.util.MaintenanceManager;
import com.syleren.admingui.util.ModPermissions;
import com.syleren.admingui.util.VanishManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class ButtonActionPayload {
    /**
     * Every constant needs a case in handle; the switch has no default, so a constant without a
     * case is decoded and then does nothing.
     */
    public enum Action {
        HEAL,
        FEED,
        KILL,
        TP_TARGET_TO_ME,
        TP_ME_TO_TARGET,
        SPECTATE_TARGET,
    RETURN_FROM_SPECTATE,
    INVSEE,
    TOGGLE_VANISH,
    FREEZE,
    UNFREEZE,
        // Time and weather actions
        TIME_EARLY_MORNING,
        TIME_MORNING,
        TIME_NOON,
        TIME_EVENING,
        TIME_NIGHT,
    WEATHER_CLEAR,
    WEATHER_RAIN,
    WEATHER_THUNDER,
    // Gameplay actions
    CLEAR_DROPPED_ITEMS,
    // Server administration
    WHITELIST_ON,
    WHITELIST_OFF,
    MAINTENANCE_ON,
    MAINTENANCE_OFF,
    SAVE_ALL
    }

    private final Action action;
    private final String targetName; // target player by name; empty means no target

    /**
     * A null name becomes empty so encode never gets null; handle treats a blank name as no
     * target.
     */
    public ButtonActionPayload(Action action, String targetName) {
        this.action = action;
        this.targetName = targetName == null ? "" : targetName;
    }

    /**
     * Field order and the 64 limit here must match decode exactly, or the two sides read different
     * data.
     */
    public static void encode(ButtonActionPayload msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.action);
        buf.m_130072_(msg.targetName, 64);
    }

    public static ButtonActionPayload decode(FriendlyByteBuf buf) {
        return new ButtonActionPayload(buf.m_130066_(Action.class), buf.m_130136_(64));
    }

    /**
     * All checks and effects run inside the queued task; a missing sender or one failing hasAdmin
     * drops the request silently, with no reply.
     */
    public static void handle(ButtonActionPayload msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            if (!ModPermissions.hasAdmin(sender)) return;

            MinecraftServer server = sender.m_20194_();
            if (server == null) return;

            // A blank name skips the lookup and gives null, and so does a name with no matching
            // online player; every case that needs a target then returns without effect.
            ServerPlayer target = msg.targetName.isBlank() ? null : server.m_6846_().m_11255_(msg.targetName);

            switch (msg.action) {
                // Does what FEED does plus one extra call first; the 20 and 20.0f values appear in
                // both cases, so change them together.
                case HEAL -> {
                    if (target == null) return;
                    target.m_21153_(target.m_21233_());
                    target.m_36324_().m_38705_(20);
                    target.m_36324_().m_38717_(20.0f);
                }
                case FEED -> {
                    if (target == null) return;
                    target.m_36324_().m_38705_(20);
                    target.m_36324_().m_38717_(20.0f);
                }
                case KILL -> {
                    if (target == null) return;
                    target.m_6074_();
                }
                case TP_TARGET_TO_ME -> {
                    if (target == null) return;
                    // The target takes the sender's level, coordinates and both rotation values,
                    // so the move also crosses dimensions when the two are in different levels.
                    target.m_8999_(sender.m_284548_(), sender.m_20185_(), sender.m_20186_(), sender.m_20189_(),
                            sender.m_146908_(), sender.m_146909_());
                }
                case TP_ME_TO_TARGET -> {
                    if (target == null) return;
                    sender.m_8999_(target.m_284548_(), target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            target.m_146908_(), target.m_146909_());
                }
                case SPECTATE_TARGET -> {
                    if (target == null) return;
                    // Save previous state if not already saved
                    SPECTATE_STATE.putIfAbsent(sender.m_20148_(), new SavedState(
                            sender.m_284548_().m_46472_().m_135782_().toString(),
                            sender.m_20185_(), sender.m_20186_(), sender.m_20189_(),
                            sender.f_8941_.m_9290_()
                    ));
                    // putIfAbsent keeps the first saved state, so spectating a second target while
                    // already spectating still returns the admin to where they were before the
                    // first one.
                    sender.m_143403_(GameType.SPECTATOR);
                    sender.m_8999_(target.m_284548_(), target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            target.m_146908_(), target.m_146909_());
                    // Follow target view
                    sender.m_9213_(target);
                }
                // The entry is removed before anything else, so a second RETURN with no new
                // SPECTATE finds nothing and returns.
                case RETURN_FROM_SPECTATE -> {
                    SavedState st = SPECTATE_STATE.remove(sender.m_20148_());
                    if (st == null) return;
                    // Teleport back to saved location and restore gamemode
                    ResourceKey<Level> key = server.m_129784_().stream()
                            .filter(k -> k.m_135782_().toString().equals(st.dimensionId))
                            .findFirst()
                            .orElse(sender.m_284548_().m_46472_());
                    // The key comes from a loaded dimension whose id string matches the saved one,
                    // otherwise from the sender's current dimension; a null level also falls back
                    // to the sender's level.
                    ServerLevel level = server.m_129880_(key);
                    if (level == null) level = sender.m_284548_();
                    // Unfollow first
                    sender.m_9213_(sender);
                    // Rotation stays as the sender's current view; only level, position and game
                    // mode are restored, with the game mode set after the teleport.
                    sender.m_8999_(level, st.x, st.y, st.z,
                            sender.m_146908_(), sender.m_146909_());
                    sender.m_143403_(st.gamemode);
                }
                // Acts on the sender alone and ignores targetName.
                case TOGGLE_VANISH -> {
                    VanishManager.toggle(sender);
                }
                case INVSEE -> {
                    if (target == null) return;
                    // Open the target's inventory in an InvSeeMenu
                    NetworkHooks.openScreen(sender, new MenuProvider() {
                        @Override
                        public Component m_5446_() {
                            return Component.m_237113_("Inventaire de " + target.m_7755_().getString());
                        }
                        @Override
                        public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                            return new InvSeeMenu(id, inv, target);
                        }
                    });
                }
                case FREEZE -> {
                    if (target == null) return;
                    // freeze reports whether the state changed, which picks the sender's message;
                    // the target is messaged in both cases.
                    boolean changed = FrozenPlayers.freeze(target);
                    sender.m_213846_(Component.m_237113_(changed
                            ? target.m_7755_().getString() + " has been frozen."
                            : target.m_7755_().getString() + " is already frozen."));
                    target.m_213846_(Component.m_237113_("An admin has frozen you."));
                }
                case UNFREEZE -> {
                    if (target == null) return;
                    // Unlike FREEZE, the target is told only when the state actually changed.
                    boolean changed = FrozenPlayers.unfreeze(target);
                    sender.m_213846_(Component.m_237113_(changed
                            ? target.m_7755_().getString() + " has been unfrozen."
                            : target.m_7755_().getString() + " was not frozen."));
                    if (changed) {
                        target.m_213846_(Component.m_237113_("You have been unfrozen."));
                    }
                }
                // Each time case passes a fixed value through the sender's current level.
                case TIME_EARLY_MORNING -> {
                    sender.m_284548_().m_8615_(0L);
                }
                case TIME_MORNING -> sender.m_284548_().m_8615_(1000L);
                case TIME_NOON -> sender.m_284548_().m_8615_(6000L);
                case TIME_EVENING -> sender.m_284548_().m_8615_(12000L);
                case TIME_NIGHT -> sender.m_284548_().m_8615_(13000L);
                // Weather cases also act through the sender's level; clear and the other two swap
                // which int argument gets 12000, and the last boolean separates rain from thunder.
                case WEATHER_CLEAR -> sender.m_284548_().m_8606_(12000, 0, false, false);
                case WEATHER_RAIN -> sender.m_284548_().m_8606_(0, 12000, true, false);
                case WEATHER_THUNDER -> sender.m_284548_().m_8606_(0, 12000, true, true);
                // Walks every level the server returns, not only the sender's, and counts each
                // discarded item for the reply.
                case CLEAR_DROPPED_ITEMS -> {
                    int removed = 0;
                    for (ServerLevel level : server.m_129785_()) {
                        // A copy: each discard changes the level's entities
                        List<Entity> entities = new ArrayList<>();
                        level.m_8583_().forEach(entities::add);
                        for (Entity e : entities) {
                            // Only ItemEntity instances are discarded; all other entities are left
                            // in place.
                            if (e instanceof ItemEntity) {
                                e.m_146870_();
                                removed++;
                            }
                        }
                    }
                    sender.m_213846_(Component.m_237113_("Items au sol supprimés: " + removed));
                }
                // Both whitelist cases pass a fixed boolean without reading the old state, so
                // repeating ON reports activation again.
                case WHITELIST_ON -> {
                    server.m_6846_().m_6628_(true);
                    sender.m_213846_(Component.m_237113_("Whitelist activée."));
                }
                case WHITELIST_OFF -> {
                    server.m_6846_().m_6628_(false);
                    sender.m_213846_(Component.m_237113_("Whitelist désactivée."));
                }
                case MAINTENANCE_ON -> {
                    // The reply is sent once setEnabled returns; its text is fixed and not based
                    // on any result from that call.
                    MaintenanceManager.setEnabled(server, true);
                    sender.m_213846_(Component.m_237113_("Maintenance activée. Les joueurs non-admin ont été expulsés et ne peuvent plus rejoindre."));
                }
                case MAINTENANCE_OFF -> {
                    MaintenanceManager.setEnabled(server, false);
                    sender.m_213846_(Component.m_237113_("Maintenance désactivée. Les joueurs peuvent à nouveau rejoindre."));
                }
                case SAVE_ALL -> {
                    // The three booleans are fixed; the reply follows as soon as the call returns.
                    server.m_195514_(true, false, true);
                    sender.m_213846_(Component.m_237113_("Sauvegarde forcée effectuée."));
                }
            }
        });
        // Marked handled right after queueing, before the queued task has run.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Concurrent map keyed by the admin's UUID; SPECTATE_TARGET adds entries and
     * RETURN_FROM_SPECTATE is the only place that removes them.
     */
    private static final Map<UUID, SavedState> SPECTATE_STATE = new ConcurrentHashMap<>();

    /**
     * The dimension is stored as its id string and matched against the server's dimensions again
     * on return.
     */
    private static record SavedState(String dimensionId, double x, double y, double z, GameType gamemode) {}
}
