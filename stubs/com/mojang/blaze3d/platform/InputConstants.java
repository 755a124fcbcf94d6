// Stand-in for Minecraft 1.20.1 (not the game's code): the kinds of input a key mapping listens to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * Only KEYSYM here; the game's enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
