/*
 * Client-to-server request that opens the administration menu. It carries no data, so encode
 * writes nothing and decode returns a fresh message. handle queues its work on the server thread.
 * That work drops the request unless the sender exists and passes ModPermissions.hasAdmin. It then
 * collects the display names of the online players and opens AdminMenu through NetworkHooks,
 * passing those names both to the server menu and, as extra data, to the client's copy.
 */
package com.syleren.admingui.network;

import com.syleren.admingui.menu.AdminMenu;
import com.syleren.admingui.util.ModPermissions;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class OpenAdminPayload {
    public static void encode(OpenAdminPayload msg, FriendlyByteBuf buf) {
    }

    public static OpenAdminPayload decode(FriendlyByteBuf buf) {
        return new OpenAdminPayload();
    }

    public static void handle(OpenAdminPayload msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            if (!ModPermissions.hasAdmin(sender)) return;
            MinecraftServer server = sender.m_20194_();
            if (server == null) return;

            // The names are gathered once, so the server menu and the bytes sent to the client
            // share the same snapshot.
            List<String> names = server.m_6846_().m_11314_().stream().map(p -> p.m_7755_().getString()).toList();
            NetworkHooks.openScreen(sender, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237113_("Administration");
                }
                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                    return new AdminMenu(id, inv, names);
                }
            }, buf -> AdminMenu.writePlayers(buf, names));
        });
        // Marked handled right away, even though the queued work only runs later on the server
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
