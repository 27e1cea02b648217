// Stand-in for Minecraft's LivingEntity: health with its hurt cooldown, effects, equipment, and fall damage through Forge's LivingFallEvent.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public class LivingEntity extends Entity {
    private float health = 20, lastHurt;
    private DamageSource lastDamageSource;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float getHealth() { return health; }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    /** A hit starts a 20-tick cooldown; while more than 10 ticks of it are left, only what exceeds the last hit lands. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Invulnerability and death are not checked here; Minecraft returns false in both cases.
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            health -= amount - lastHurt;
        } else {
            health -= amount;
            f_19802_ = 20;
        }
        lastHurt = amount;
        lastDamageSource = source;
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any instance of the same effect; Minecraft merges with it and can refuse the
        // effect.
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /**
     * Empty here; Minecraft broadcasts the break to clients.
     */
    public void m_21166_(EquipmentSlot slot) {}

    /** Posts LivingFallEvent; unless it is cancelled, hurts by ceil(distance - 3) times the multiplier. */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Jump boost does not reduce the damage here, unlike Minecraft.
        int damage = (int) Math.ceil((event.getDistance() - 3) * event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }
}
