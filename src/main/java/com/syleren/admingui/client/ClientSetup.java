/*
 * Client-side wiring: initClient must be called with the mod bus to add the setup and
 * key-registration listeners and to register ClientInput on the Forge event bus. Screen factories
 * for the admin and invsee menu types are registered through enqueueWork, which Forge runs on the
 * main thread.
 */
package com.syleren.admingui.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.syleren.admingui.menu.ModMenuTypes;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "adminx", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    /**
     * The key defaults to O in the misc category. ClientInput reads it, and it must be registered
     * through registerKeys before it responds to input.
     */
    public static final KeyMapping OPEN_ADMIN = new KeyMapping(
            "key.adminx.open_admin",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            "key.categories.misc"
    );

    private ClientSetup() {
    }

    public static void initClient(IEventBus modBus) {
        modBus.addListener(ClientSetup::onClientSetup);
        modBus.addListener(ClientSetup::registerKeys);
        MinecraftForge.EVENT_BUS.register(ClientInput.class);
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.ADMIN_MENU.get(), (menu, inv, title) -> new AdminScreen(menu, inv, title));
            MenuScreens.m_96206_(ModMenuTypes.INVSEE_MENU.get(), (menu, inv, title) -> new InvSeeScreen(menu, inv, title));
        });
    }

    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_ADMIN);
    }
}
