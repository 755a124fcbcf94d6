/*
 * Modal form with one or two text fields that hands the entered strings to a callback and then
 * returns to the parent screen. The second field is active only when its label is non-blank, and
 * the panel height and the button row move to match. Confirming calls onDone before switching
 * back, while cancelling switches back without calling it.
 */
package com.syleren.admingui.client;

import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TextInputScreen extends Screen {
    private final Component label1;
    private final Component label2;
    private final BiConsumer<String, String> onDone;
    private final Screen parent;

    private EditBox box1;
    private EditBox box2;

    public TextInputScreen(Component title, Component label1, Component label2, BiConsumer<String, String> onDone, Screen parent) {
        super(title);
        this.label1 = label1;
        this.label2 = label2;
        this.onDone = onDone;
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // m_7856_ and render compute panelY the same way, so the 300-wide fields (starting 150
        // left of centre) stay inside the 340-wide panel (starting 170 left).
        int cx = this.f_96543_ / 2;
        int panelY = this.f_96544_ / 2 - 72;

        int fieldX = cx - 150;
        int fieldWidth = 300;

        box1 = new EditBox(this.f_96547_, fieldX, panelY + 28, fieldWidth, 20, label1);
        box1.m_94199_(256);
        this.m_142416_(box1);

        box2 = new EditBox(this.f_96547_, fieldX, panelY + 68, fieldWidth, 20, label2);
        box2.m_94199_(256);
        this.m_142416_(box2);
        // The second field is only shown when it has a label
        box2.f_93624_ = !label2.getString().isBlank();
        box2.f_93623_ = box2.f_93624_;

        // With two fields the buttons sit at panelY + 108, below the second box (68 + 20 = 88).
        // With one field they move up to 76, below the first box (28 + 20 = 48).
        int buttonsY = panelY + (box2.f_93624_ ? 108 : 76);

        this.m_142416_(Button.m_253074_(Component.m_237113_("Valider"), b -> {
            // An inactive second field yields "", so callers get an empty second value for
            // one-field forms.
            onDone.accept(box1.m_94155_(), box2.f_93624_ ? box2.m_94155_() : "");
            this.f_96541_.m_91152_(parent);
        }).m_252987_(cx - 75, buttonsY, 70, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Annuler"), b ->
                this.f_96541_.m_91152_(parent)
        ).m_252987_(cx + 5, buttonsY, 70, 20).m_253136_());

        // The first box starts focused, so the user can type at once.
        this.m_264313_(box1);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);

        int cx = this.f_96543_ / 2;
        int panelX = cx - 170;
        int panelY = this.f_96544_ / 2 - 72;
        int panelW = 340;
        // The null check covers a render before m_7856_ has created the boxes. Heights of 140 and
        // 108 leave room below the buttons, which end at 128 or 96.
        int panelH = (box2 != null && box2.f_93624_) ? 140 : 108;

        g.m_280509_(panelX, panelY, panelX + panelW, panelY + panelH, 0xE0101010);
        g.m_280509_(panelX + 1, panelY + 1, panelX + panelW - 1, panelY + panelH - 1, 0xF0303030);
        g.m_280509_(panelX + 3, panelY + 3, panelX + panelW - 3, panelY + panelH - 3, 0xF0181818);

        g.m_280653_(this.f_96547_, this.f_96539_, cx, panelY + 10, 0xFFFFFF);
        g.m_280430_(this.f_96547_, label1, cx - 150, panelY + 18, 0xD0D0D0);
        if (box2 != null && box2.f_93624_) {
            g.m_280430_(this.f_96547_, label2, cx - 150, panelY + 58, 0xD0D0D0);
        }

        // The superclass render runs last, so the fields and buttons draw over the panel.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
