/*
 * Carries one of four text-bearing admin actions for a named player from client to server and
 * carries it out there. encode and decode handle the action, the target name, then two texts, with
 * limits of 64, 256 and 256 that must stay in step on both sides. handle queues the work, requires
 * a sender that passes ModPermissions.hasAdmin and an online target found by name, and otherwise
 * returns silently.
 */
package com.syleren.admingui.network;

import com.syleren.admingui.util.ModPermissions;

import java.util.Date;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraftforge.network.NetworkEvent;

public class StringActionPayload {
    public enum Action {
        MSG,
        TITLE,
        KICK_WITH_REASON,
        BAN_WITH_REASON
    }

    private final Action action;
    private final String targetName;
    private final String text1; // msg or title or reason
    private final String text2; // subtitle (optional)

    /**
     * Nulls become empty strings, which handle reads as absent: a blank text1 stops MSG and TITLE,
     * and selects the default reason for kicks and bans.
     */
    public StringActionPayload(Action action, String targetName, String text1, String text2) {
        this.action = action;
        this.targetName = targetName == null ? "" : targetName;
        this.text1 = text1 == null ? "" : text1;
        this.text2 = text2 == null ? "" : text2;
    }

    public static void encode(StringActionPayload msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.action);
        buf.m_130072_(msg.targetName, 64);
        buf.m_130072_(msg.text1, 256);
        buf.m_130072_(msg.text2, 256);
    }

    public static StringActionPayload decode(FriendlyByteBuf buf) {
        return new StringActionPayload(
                buf.m_130066_(Action.class),
                buf.m_130136_(64),
                buf.m_130136_(256),
                buf.m_130136_(256)
        );
    }

    public static void handle(StringActionPayload msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            if (!ModPermissions.hasAdmin(sender)) return;
            MinecraftServer server = sender.m_20194_();
            if (server == null) return;
            // Unlike the button payload, every action here needs a target, so a blank name or an
            // unknown player ends the task before the switch.
            if (msg.targetName.isBlank()) return;
            ServerPlayer target = server.m_6846_().m_11255_(msg.targetName);
            if (target == null) return;

            switch (msg.action) {
                case MSG -> {
                    if (msg.text1.isBlank()) return;
                    target.m_213846_(Component.m_237113_("[Admin] " + msg.text1));
                    sender.m_213846_(Component.m_237113_("Message envoyé à " + target.m_7755_().getString()));
                }
                case TITLE -> {
                    if (msg.text1.isBlank()) return;
                    MutableComponent title = Component.m_237113_(msg.text1);
                    // subtitle is built even when text2 is blank but is only sent when text2 has
                    // text; the title text and timing packets are always sent.
                    MutableComponent subtitle = msg.text2.isBlank() ? Component.m_237119_() : Component.m_237113_(msg.text2);
                    target.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
                    if (!msg.text2.isBlank()) {
                        target.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
                    }
                    // The timing values 10, 70 and 20 are fixed, and this packet goes after the
                    // text packets.
                    target.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 70, 20));
                }
                case KICK_WITH_REASON -> {
                    // A blank text1 falls back to a fixed reason; any other text is used as given,
                    // up to the 256 decode limit.
                    String reason = msg.text1.isBlank() ? "Éjecté par un administrateur." : msg.text1;
                    target.f_8906_.m_9942_(Component.m_237113_(reason));
                }
                case BAN_WITH_REASON -> {
                    String reason = msg.text1.isBlank() ? "Banni par un administrateur." : msg.text1;
                    // The ban entry is added before the disconnect and records the current time
                    // and the sender's name, with null in the fourth argument; the same reason is
                    // then shown to the disconnected player.
                    server.m_6846_().m_11295_().m_11381_(new UserBanListEntry(
                            target.m_36316_(), new Date(), sender.m_7755_().getString(), null, reason));
                    target.f_8906_.m_9942_(Component.m_237113_(reason));
                }
            }
        });
        // Set right after queueing, before the queued task runs.
        ctx.get().setPacketHandled(true);
    }
}
