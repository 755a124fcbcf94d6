/*
 * Menu of 41 slots that mirror another player's inventory. On the server the slots wrap the
 * target's own inventory, so changes made through them reach that player. On the client they wrap
 * an empty 41-slot SimpleContainer that the server's sync fills. Both sides go through the private
 * constructor, so slot indexes and positions match.
 */
package com.syleren.admingui.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class InvSeeMenu extends AbstractContainerMenu {
    // 36 main slots, 4 armor, 1 offhand
    private static final int SIZE = 41;

    public InvSeeMenu(int id, Inventory inv, Player target) {
        this(id, target.m_150109_());
    }

    // Client side: the slots are filled by the server's sync
    public InvSeeMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, new SimpleContainer(SIZE));
    }

    private InvSeeMenu(int id, Container container) {
        super(ModMenuTypes.INVSEE_MENU.get(), id);
        for (int i = 0; i < SIZE; i++) {
            // Nine slots to a row, 18 px apart, starting at (8, 18); for example, slot 40 is in
            // row 4, column 4, at (80, 90).
            this.m_38897_(new Slot(container, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
        }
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
