/*
 * Builds the single Forge SimpleChannel and registers three payload types on it. register() must
 * run before any message is sent, because it gives each payload its id.
 */
package com.syleren.admingui.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("adminx", "main"),
            () -> PROTOCOL,
            s -> PROTOCOL.equals(s) || NetworkRegistry.ACCEPTVANILLA.equals(s) || NetworkRegistry.ABSENT.equals(s),
            s -> PROTOCOL.equals(s) || NetworkRegistry.ACCEPTVANILLA.equals(s) || NetworkRegistry.ABSENT.equals(s)
    );

    private NetworkHandler() {}

    /**
     * Ids follow call order: OpenAdminPayload gets 0, ButtonActionPayload 1 and
     * StringActionPayload 2, so both sides must register in this order.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.messageBuilder(OpenAdminPayload.class, id++)
                .encoder(OpenAdminPayload::encode)
                .decoder(OpenAdminPayload::decode)
                .consumerMainThread(OpenAdminPayload::handle)
                .add();

        CHANNEL.messageBuilder(ButtonActionPayload.class, id++)
                .encoder(ButtonActionPayload::encode)
                .decoder(ButtonActionPayload::decode)
                .consumerMainThread(ButtonActionPayload::handle)
                .add();

        CHANNEL.messageBuilder(StringActionPayload.class, id++)
                .encoder(StringActionPayload::encode)
                .decoder(StringActionPayload::decode)
                .consumerMainThread(StringActionPayload::handle)
                .add();

    }
}
