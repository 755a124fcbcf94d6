// Stand-in for Minecraft 1.20.1 (not the game's code): narration output; the stand-in narrates nothing.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
