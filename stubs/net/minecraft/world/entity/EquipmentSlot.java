// Stand-in for Minecraft 1.20.1 (not the game's code): the places a living thing wears items.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public boolean m_254934_() { return this != MAINHAND && this != OFFHAND; }
}
