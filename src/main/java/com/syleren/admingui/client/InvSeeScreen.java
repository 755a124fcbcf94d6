package com.syleren.admingui.client;

import com.syleren.admingui.menu.InvSeeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class InvSeeScreen extends AbstractContainerScreen<InvSeeMenu> {
    public InvSeeScreen(InvSeeMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    // Same panel as AdminScreen, one frame per slot of the target's inventory
    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int l = this.f_97735_;
        int t = this.f_97736_;
        g.m_280509_(l, t, l + this.f_97726_, t + this.f_97727_, 0xFFC6C6C6);
        g.m_280509_(l + 1, t + 1, l + this.f_97726_ - 1, t + this.f_97727_ - 1, 0xFF8B8B8B);
        g.m_280509_(l + 3, t + 3, l + this.f_97726_ - 3, t + this.f_97727_ - 3, 0xFFC6C6C6);

        for (int i = 0; i < this.f_97732_.f_38839_.size(); i++) {
            int x = l + 7 + (i % 9) * 18;
            int y = t + 17 + (i / 9) * 18;
            g.m_280509_(x, y, x + 18, y + 18, 0xFF8B8B8B);
            g.m_280509_(x + 1, y + 1, x + 17, y + 17, 0xFF9A9A9A);
        }
    }
}
