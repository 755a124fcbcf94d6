/*
 * Menu behind the administration screen; it has no slots and holds only a list of online player
 * names. The server builds it with that list, and writePlayers puts the same list into the
 * open-screen extra data. On the client, the FriendlyByteBuf constructor reads the list back
 * through readPlayers, so both sides hold the names in the same order.
 */
package com.syleren.admingui.menu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class AdminMenu extends AbstractContainerMenu {
    private final List<String> onlinePlayers;

    public AdminMenu(int id, Inventory inv, List<String> onlinePlayers) {
        super(ModMenuTypes.ADMIN_MENU.get(), id);
        this.onlinePlayers = onlinePlayers;
    }

    // Client side: the names come as the extra data of the open-screen call
    public AdminMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, readPlayers(buf));
    }

    /**
     * Writes the count, then each name capped at 64 characters; readPlayers has to use the same
     * layout and cap.
     */
    public static void writePlayers(FriendlyByteBuf buf, List<String> names) {
        buf.m_130130_(names.size());
        names.forEach(name -> buf.m_130072_(name, 64));
    }

    private static List<String> readPlayers(FriendlyByteBuf buf) {
        List<String> names = new ArrayList<>();
        // The count is read first and then counted down, so a count of 0 gives an empty list.
        for (int i = buf.m_130242_(); i > 0; i--) {
            names.add(buf.m_130136_(64));
        }
        return names;
    }

    public List<String> getOnlinePlayers() {
        return onlinePlayers;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
