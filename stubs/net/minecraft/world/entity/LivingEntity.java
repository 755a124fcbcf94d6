// Stand-in for Minecraft 1.20.1 (not the game's code): a living thing: health, effects, equipment (none is worn here).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float health = 20.0F;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    public float m_21233_() { return 20.0F; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public void m_6074_() { m_21153_(0.0F); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }

    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); }
    public void m_21195_(MobEffect effect) { effects.remove(effect); }
    /**
     * Every slot reads empty in this stub, even for players, whereas Minecraft returns what the
     * player has equipped.
     */
    public ItemStack m_6844_(EquipmentSlot slot) { return ItemStack.f_41583_; }
    public float m_6080_() { return yRot; }
}
