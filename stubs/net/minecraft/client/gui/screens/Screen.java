// Stand-in for Minecraft 1.20.1 (not the game's code): a screen of widgets, built by init at the window's size.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component f_96539_;
    public final List<Renderable> f_169369_ = new ArrayList<>();
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    public AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    protected void m_169413_() { f_169369_.clear(); }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    protected void m_264313_(AbstractWidget widget) { focused = widget; }

    /**
     * Draws nothing here, whereas Minecraft darkens or textures the background.
     */
    public void m_280273_(GuiGraphics g) {}

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : f_169369_) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * Unlike Minecraft, a hit here does not give the widget focus.
     */
    public boolean m_6375_(double mx, double my, int button) {
        for (Renderable r : f_169369_) {
            if (r instanceof AbstractWidget w && w.m_6375_(mx, my, button)) return true;
        }
        return false;
    }
}
