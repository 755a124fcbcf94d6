// Stand-in for Minecraft 1.20.1 (not the game's code): a text field that the host types into, cut at its maximum length.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private int maxLength = 32;
    private String value = "";

    public EditBox(Font font, int x, int y, int w, int h, Component message) {
        super(x, y, w, h, message);
    }

    public void m_94199_(int maxLength) { this.maxLength = maxLength; }
    public String m_94155_() { return value; }
    public void type(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }
}
