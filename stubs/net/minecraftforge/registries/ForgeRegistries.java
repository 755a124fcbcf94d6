// Stand-in for Forge 47 (not Forge's code): the registries the mod adds to.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;

public class ForgeRegistries {
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>() {};
}
