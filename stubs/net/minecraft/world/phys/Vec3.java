// Stand-in for Minecraft 1.20.1 (not the game's code): a vector.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
}
