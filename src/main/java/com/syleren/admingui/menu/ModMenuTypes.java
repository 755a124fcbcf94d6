/*
 * Registers two menu types, admin_menu and invsee_menu, under adminx through a Forge deferred
 * register; MENUS must be registered on the mod event bus before either holder resolves.
 */
package com.syleren.admingui.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "adminx");

    /**
     * IForgeMenuType.create passes the factory an extra data buffer sent with the open request, so
     * each menu is built from id, inventory and buffer.
     */
    public static final RegistryObject<MenuType<AdminMenu>> ADMIN_MENU = MENUS.register("admin_menu", () -> IForgeMenuType.create(AdminMenu::new));
    public static final RegistryObject<MenuType<InvSeeMenu>> INVSEE_MENU = MENUS.register("invsee_menu", () -> IForgeMenuType.create(InvSeeMenu::new));

    private ModMenuTypes() {
    }
}
