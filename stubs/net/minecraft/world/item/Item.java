// Stand-in for Minecraft 1.20.1 (not the game's code): a kind of item, known by its name.
package net.minecraft.world.item;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    /**
     * Gives the name it was built with, while the game gives the registry path.
     */
    @Override
    public String toString() { return name; }
}
