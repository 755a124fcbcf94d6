// Stand-in for Minecraft 1.20.1 (not the game's code): math helpers.
package net.minecraft.util;

public class Mth {
    public static int m_14143_(float f) { return (int) Math.floor(f); }
}
