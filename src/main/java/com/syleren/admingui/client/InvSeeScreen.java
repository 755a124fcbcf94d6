/*
 * Client screen for the inventory-viewing menu: it draws the panel shared with AdminScreen over
 * the screen's area, then one slot frame for each slot of its menu, nine to a row.
 */
package com.syleren.admingui.client;

import com.syleren.admingui.menu.InvSeeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class InvSeeScreen extends AbstractContainerScreen<InvSeeMenu> {
    public InvSeeScreen(InvSeeMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    // Same panel as AdminScreen, one slot per slot of the target's inventory
    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        AdminScreen.drawPanel(g, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_);
        // Frames start at 7 and 17 px in, 18 px apart, so slot 10 is at (f_97735_ + 25, f_97736_ +
        // 35); the menu puts that slot at (26, 36), one pixel inside its frame, and 41 slots make
        // four full rows plus a fifth row of five.
        for (int i = 0; i < this.f_97732_.f_38839_.size(); i++) {
            AdminScreen.drawSlot(g, this.f_97735_ + 7 + (i % 9) * 18, this.f_97736_ + 17 + (i / 9) * 18);
        }
    }
}
