/*
 * Sets up the adminx mod when Forge constructs it: it registers the menu types on the mod event
 * bus, runs the register steps of NetworkHandler and FrozenPlayers, and adds client setup only
 * when running on the client. It then hooks four player events on the game bus: a login goes to
 * both MaintenanceManager.kickIfNeeded and VanishManager.onPlayerContextRefresh, a respawn or
 * dimension change goes to the refresh alone, and a player starting to track another player goes
 * to VanishManager.handleTracking.
 */
package com.syleren.admingui;

import com.syleren.admingui.client.ClientSetup;
import com.syleren.admingui.menu.ModMenuTypes;
import com.syleren.admingui.network.NetworkHandler;
import com.syleren.admingui.util.FrozenPlayers;
import com.syleren.admingui.util.MaintenanceManager;
import com.syleren.admingui.util.VanishManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("adminx")
public final class AdminX {
    public AdminX() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both menus read their type from ModMenuTypes in their constructors, so this registration
        // has to happen before any menu is opened.
        ModMenuTypes.MENUS.register(modBus);
        NetworkHandler.register();
        FrozenPlayers.register();
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.initClient(modBus);
        }

        // Server events: maintenance at login, vanish kept hidden from players who come later
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.addListener((PlayerEvent.PlayerLoggedInEvent e) -> MaintenanceManager.kickIfNeeded((ServerPlayer) e.getEntity()));
        bus.addListener((PlayerEvent.PlayerLoggedInEvent e) -> VanishManager.onPlayerContextRefresh((ServerPlayer) e.getEntity()));
        bus.addListener((PlayerEvent.PlayerRespawnEvent e) -> VanishManager.onPlayerContextRefresh((ServerPlayer) e.getEntity()));
        bus.addListener((PlayerEvent.PlayerChangedDimensionEvent e) -> VanishManager.onPlayerContextRefresh((ServerPlayer) e.getEntity()));
        bus.addListener((PlayerEvent.StartTracking e) -> {
            if (e.getTarget() instanceof Player target) {
                VanishManager.handleTracking((ServerPlayer) e.getEntity(), target);
            }
        });
    }
}
