// Stand-in for Minecraft 1.20.1 (not the game's code): an effect on a living thing.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
}
