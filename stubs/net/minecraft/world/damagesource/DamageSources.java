// Stand-in for Minecraft's DamageSources: the sources the mod asks for.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mobAttack", mob); }

    public DamageSource m_269425_() { return new DamageSource("bypassArmor", null); }

    public DamageSource m_269109_() { return new DamageSource("freeze", null); }
}
