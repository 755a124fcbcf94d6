// Stand-in for Forge 47 (not Forge's code): opens a menu on the server and its screen on the player's client.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> {});
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = ++containerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        // the client's side: its menu from the extra data, the slots' items synced, then its screen
        Minecraft client = Minecraft.m_91087_();
        Inventory clientInventory = client.player.m_150109_();
        AbstractContainerMenu clientMenu = menu.m_6772_().create(id, clientInventory, buf);
        for (int i = 0; i < menu.f_38839_.size(); i++) {
            clientMenu.f_38839_.get(i).m_5852_(menu.f_38839_.get(i).m_7993_().m_41777_());
        }
        client.m_91152_(MenuScreens.create(clientMenu, clientInventory, provider.m_5446_()));
    }
}
