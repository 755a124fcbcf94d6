// Stand-in for Minecraft 1.20.1 (not the game's code): draws nothing, records the text it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    /**
     * In this stub this and the next method draw nothing, whereas the game renders rectangles and
     * items.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
    public void m_280480_(ItemStack stack, int x, int y) {}
    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { lines.add(text); }
    public void m_280430_(Font font, Component text, int x, int y, int color) { lines.add(text.getString()); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { lines.add(text.getString()); }

    public void m_280666_(Font font, List<Component> tooltip, int x, int y) {
        lines.add("infobulle: " + String.join(" | ", tooltip.stream().map(Component::getString).toList()));
    }
}
