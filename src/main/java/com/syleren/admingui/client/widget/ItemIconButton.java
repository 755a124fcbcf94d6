/*
 * An 18-by-18 widget that holds an item stack, a press callback and a tooltip list, and exposes
 * the stack and tooltip through getters. When m_5716_ runs, the widget passes itself to the
 * callback, and m_87963_ paints a background square with the stack drawn on top.
 */
package com.syleren.admingui.client.widget;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ItemIconButton extends AbstractWidget {
    private final ItemStack stack;
    private final Consumer<ItemIconButton> onPress;
    private final List<Component> tooltip;

    public ItemIconButton(int x, int y, ItemStack stack, Component label, Consumer<ItemIconButton> onPress, List<Component> tooltip) {
        super(x, y, 18, 18, label);
        this.stack = stack;
        this.onPress = onPress;
        this.tooltip = tooltip;
    }

    public ItemStack getStack() { return stack; }
    public List<Component> getTooltipLines() { return tooltip; }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        onPress.accept(this);
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Both colours share the 0x90 top byte and differ only in the rest; the first is chosen
        // when m_198029_() is true.
        int bg = this.m_198029_() ? 0x90FFF59D : 0x90555555;
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, bg);
        // The one-pixel offset centres a 16-pixel item inside the 18-pixel square.
        graphics.m_280480_(stack, m_252754_() + 1, m_252907_() + 1);
    }

    @Override
    protected void m_168797_(NarrationElementOutput narration) {
        m_168802_(narration);
    }
}
