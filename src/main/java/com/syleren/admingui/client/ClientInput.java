/*
 * On every key event it checks OPEN_ADMIN with m_90859_, and when that is true it sends an
 * OpenAdminPayload to the server.
 */
package com.syleren.admingui.client;

import com.syleren.admingui.network.NetworkHandler;
import com.syleren.admingui.network.OpenAdminPayload;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class ClientInput {
    private ClientInput() {
    }

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        if (ClientSetup.OPEN_ADMIN.m_90859_()) {
            NetworkHandler.CHANNEL.sendToServer(new OpenAdminPayload());
        }
    }
}
