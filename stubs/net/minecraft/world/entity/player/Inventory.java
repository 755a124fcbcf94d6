// Stand-in for Minecraft 1.20.1 (not the game's code): a player's 41 slots (36, then armour and offhand).
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(41);
        this.player = player;
    }
}
