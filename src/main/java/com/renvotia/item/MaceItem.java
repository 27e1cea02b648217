/*
 * Defines a sword-based mace whose hits turn the wielder's fall distance into extra damage. On
 * each hit, isSmashAttack checks config, effects, chest slot and fall distance. onSmashAttack then
 * scores the fall through calculateSmashDamage, adds the Density and Breach bonuses, pushes nearby
 * entities, plays a sound, applies Wind Burst lift and reports the smash to MaceLandHandler. The
 * fall distance is passed in as a parameter before the field is zeroed, so the later steps still
 * see the original value. Durability, enchantability, thresholds, multipliers and knockback are
 * all read from ModConfig when they are used.
 */
package com.renvotia.item;

import com.renvotia.config.ModConfig;
import com.renvotia.init.MaceLandHandler;
import com.renvotia.init.ModEnchantments;
import com.renvotia.init.ModItems;
import com.renvotia.init.ModSounds;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class MaceItem extends SwordItem {
    
    // 重击伤害阶梯
    private static final int TIER1_MAX_BLOCKS = 3;
    /**
     * Damage per block falls in three bands: 4 per block up to TIER1_MAX_BLOCKS, 2 per block up to
     * TIER2_MAX_BLOCKS, then 1 per block beyond that, as summed in calculateSmashDamage.
     */
    private static final float TIER1_DAMAGE_PER_BLOCK = 4.0F;
    private static final int TIER2_MAX_BLOCKS = 8;
    private static final float TIER2_DAMAGE_PER_BLOCK = 2.0F;
    private static final float TIER3_DAMAGE_PER_BLOCK = 1.0F;
    /**
     * Applied in onSmashAttack to the sum of the base damage and the fall damage, not to the fall
     * part alone.
     */
    private static final float CRITICAL_HIT_MULTIPLIER = 1.5F;
    
    /**
     * 重锤材料等级
     */
    private static final Tier MACE_TIER = new Tier() {
        // Durability and enchantability are read from ModConfig on each call rather than fixed;
        // the other three numeric methods of this tier return zero.
        @Override
        public int m_6609_() {
            // 使用配置值，可通过配置调整
            return ModConfig.COMMON.maceDurability.get();
        }
        
        @Override
        public float m_6624_() {
            return 0.0F;
        }
        
        @Override
        public float m_6631_() {
            return 0.0F;
        }
        
        @Override
        public int m_6604_() {
            return 0;
        }
        
        @Override
        public int m_6601_() {
            // 附魔值可通过配置调整
            return ModConfig.COMMON.maceEnchantability.get();
        }
        
        // Resolves BREEZE_ROD inside the call rather than when the class loads, so the registry
        // object is only touched when a repair ingredient is asked for.
        @Override
        public Ingredient m_6282_() {
            // 使用微风棒作为修复材料
            return Ingredient.m_43929_(ModItems.BREEZE_ROD.get());
        }
    };
    
    /**
     * Sets EPIC rarity on the given properties, then passes them to SwordItem together with
     * MACE_TIER, 5 and -3.4F.
     */
    public MaceItem(Item.Properties properties) {
        // 使用重锤材料等级
        super(MACE_TIER, 5, -3.4F, 
            properties.m_41497_(Rarity.EPIC));
    }
    
    /**
     * Every hit costs one durability, smash or not, and the method returns true in all cases; the
     * smash bonus arrives through separate m_6469_ calls in onSmashAttack.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // 消耗耐久
        stack.m_41622_(1, attacker, entity -> 
            entity.m_21166_(EquipmentSlot.MAINHAND));
        
        // 检查是否满足蓄力攻击条件，判断是否为蓄力攻击
        if (isSmashAttack(attacker)) {
            // 获取坠落距离并执行蓄力攻击
            float fallDistance = attacker.f_19789_;
            // The value is copied into a local here because onSmashAttack zeroes the field partway
            // through but still needs the original for Wind Burst and the landing handler.
            onSmashAttack(stack, target, attacker, fallDistance);
        } 
        
        return true;
    }
    
    /**
     * 执行蓄力攻击效果
     */
    protected void onSmashAttack(ItemStack stack, LivingEntity target, LivingEntity attacker, 
                                  float fallDistance) {
        Level level = target.m_9236_();
        
        // 基于坠落距离计算伤害
        float smashDamage = calculateSmashDamage(fallDistance);
        
        // 密度附魔增加伤害
        int densityLevel = EnchantmentHelper.m_44843_(ModEnchantments.DENSITY.get(), stack);
        // Density adds half a point per level for each block past 3: a 10-block fall at level 2
        // adds (10-3)*0.5*2 = 7. It is added even when the fall scored 0 below the threshold, so
        // it alone can make smashDamage positive.
        if (densityLevel > 0) {
            // 增加额外坠落距离（3格以上）
            float densityBonus = Math.max(0, fallDistance - 3) * 0.5f * densityLevel;
            smashDamage += densityBonus;
        }
        
        // 保存最终伤害用于破甲附魔计算
        float totalDamage = 0;
        // totalDamage stays 0 when nothing was scored, which also turns off Breach below; with a
        // configured base of 6 and smashDamage 24 it becomes (6+1+24)*1.5 = 46.5.
        if (smashDamage > 0) {
            // 计算基础伤害（配置的基础伤害 + 默认1.0f）
            float baseDamage = ModConfig.COMMON.maceBaseDamage.get().floatValue() + 1.0f;
            // 蓄力伤害 = (基础伤害 + 蓄力伤害) * 1.5
            totalDamage = (baseDamage + smashDamage) * CRITICAL_HIT_MULTIPLIER;
            DamageSource damageSource = level.m_269111_().m_269333_(attacker);
            target.m_6469_(damageSource, totalDamage);
        }
        
        // 破甲附魔效果 - 基于实际造成的伤害
        int breachLevel = EnchantmentHelper.m_44843_(ModEnchantments.BREACH.get(), stack);
        // Breach is a percentage of totalDamage, so 46.5 at level 2 adds 46.5*0.3 = 13.95 through
        // the m_269425_ source.
        if (breachLevel > 0 && totalDamage > 0) {
            // 破甲附魔额外造成 15% * 等级 的最终伤害
            float breachDamage = totalDamage * 0.15f * breachLevel;
            // 使用真实伤害（不受护甲减免）
            // The main hit has just started the target's hurt cooldown, which would swallow this smaller hit.
            target.f_19802_ = 0;
            target.m_6469_(level.m_269111_().m_269425_(), breachDamage);
        }
        
        // 击退/击飞效果
        if (ModConfig.COMMON.enableSmashKnockback.get()) {
            // Runs after the damage calls; the entity query inside excludes only the attacker, so
            // the struck target is pushed too.
            applySmashKnockback(target, attacker);
        }
        
        // 立即重置坠落距离以防止多段攻击
        attacker.f_19789_ = 0;
        
        // 重击音效（随机音调）
        SoundEvent sound = getSmashSound();
        if (sound != null) {
            // Pitch is 0.9 plus 0.2 times a random value from the attacker's level, so a draw of
            // 0.5 gives 1.0.
            float pitch = 0.9f + attacker.m_9236_().f_46441_.m_188501_() * 0.2f;
            level.m_6263_(null,
                attacker.m_20185_(),
                attacker.m_20186_(),
                attacker.m_20189_(),
                sound, SoundSource.PLAYERS, 1.0F, pitch);
        }
        
        // 风爆附魔效果 - 蓄力攻击时产生向上风力，将玩家弹起
        int windBurstLevel = EnchantmentHelper.m_44843_(ModEnchantments.WIND_BURST.get(), stack);
        // The lift is fallDistance*0.25*level: a 10-block fall at level 2 gives 10*0.5*1.0 = 5.0,
        // using the value captured before the fall distance was zeroed.
        if (windBurstLevel > 0) {
            // 计算向上的速度：坠落距离 * 0.5 * 风爆等级 * 0.5
            double updraft = fallDistance * 0.5 * (windBurstLevel * 0.5);
            attacker.m_5997_(0.0, updraft, 0.0);
            attacker.f_19864_ = true;
        }
        
        // 通知落地处理器记录本次重击
        if (attacker instanceof Player player) {
            // Only players are reported; any other wielder skips the landing handler.
            MaceLandHandler.markSmash(player, fallDistance);
        }
    }
    
    /**
     * 计算基于坠落距离的伤害
     */
    protected float calculateSmashDamage(float fallDistance) {
        // Uses the same config threshold as isSmashAttack, so a direct call with a shorter fall
        // returns 0 without scoring any band.
        double threshold = ModConfig.COMMON.smashAttackFallThreshold.get();
        if (fallDistance < threshold) {
            return 0;
        }
        
        float damage = 0;
        float remaining = fallDistance;
        
        // 层段1：前3格，每格4点
        float tier1Blocks = Math.min(remaining, TIER1_MAX_BLOCKS);
        damage += tier1Blocks * TIER1_DAMAGE_PER_BLOCK;
        remaining -= tier1Blocks;
        
        // 层段2：4-8格，每格2点
        if (remaining > 0) {
            // The second band holds at most TIER2_MAX_BLOCKS - TIER1_MAX_BLOCKS = 5 blocks.
            float tier2Blocks = Math.min(remaining, TIER2_MAX_BLOCKS - TIER1_MAX_BLOCKS);
            damage += tier2Blocks * TIER2_DAMAGE_PER_BLOCK;
            remaining -= tier2Blocks;
        }
        
        // 层段3：超过8格，每格1点
        if (remaining > 0) {
            // A 10-block fall scores 3*4 + 5*2 + 2*1 = 24 before the multiplier; fractions count
            // proportionally, so 2.5 blocks gives 10.
            damage += remaining * TIER3_DAMAGE_PER_BLOCK;
        }
        
        // 应用配置倍率
        float multiplier = ModConfig.COMMON.smashDamageMultiplier.get().floatValue();
        // The multiplier scales all bands together; at 0 the fall scores nothing and only Density
        // can still add smash damage.
        return damage * multiplier;
    }
    
    /**
     * 应用蓄力击击退/击飞效果
     */
    protected void applySmashKnockback(LivingEntity target, LivingEntity attacker) {
        Level level = target.m_9236_();
        // Skips all pushing when the level's f_46443_ flag is set.
        if (level.f_46443_) return;
        
        float range = ModConfig.COMMON.smashKnockbackRange.get().floatValue();
        float force = ModConfig.COMMON.smashKnockbackForce.get().floatValue();
        
        // 冲击位置（目标身体中心）
        Vec3 impactPos = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
        
        // 在范围内寻找生物
        AABB searchBox = target.m_20191_().m_82400_(range);
        // The box grows the target's bounding box by range on every side, so its corners reach
        // entities farther away than range; the clamp below gives those a falloff of 0.
        List<LivingEntity> nearby = level.m_6443_(LivingEntity.class, searchBox,
            entity -> entity != attacker);
        
        for (LivingEntity entity : nearby) {
            // 计算方向和距离
            Vec3 offset = entity.m_20182_().m_82546_(impactPos);
            double distance = offset.m_82553_();
            
            // Distance runs from each entity's position to the target's body centre; an entity
            // almost exactly there is pushed straight up at full force instead of normalising a
            // near-zero vector.
            if (distance < 0.1) {
                // 如果完全重叠则垂直向上弹
                entity.m_5997_(0, force, 0);
            } else {
                // 距离越近，击飞力度越大
                Vec3 dir = offset.m_82541_();
                // 衰减因子：0.0 (最远) 到 1.0 (最近)
                double falloff = 1.0 - Math.min(distance / range, 1.0);
                // Power falls off linearly: range 4 and distance 1 give falloff 0.75 and power
                // 0.75*force, with half the power as lift. The target's own position is half its
                // height below the centre, so its direction points straight down and it gets only
                // that lift.
                double power = force * falloff;
                
                // 应用力
                entity.m_5997_(dir.m_7096_() * power, power * 0.5, dir.m_7094_() * power);
            }
            entity.f_19864_ = true;
        }
    }
    
    /**
     * 判断是否为蓄力重击
     * 攻击者需有足够坠落距离，无漂浮、缓降效果且胸甲栏不是鞘翅
     */
    public static boolean isSmashAttack(LivingEntity attacker) {
        // 检查配置是否启用
        if (!ModConfig.COMMON.enableSmashAttack.get()) {
            return false;
        }
        
        // 不能有漂浮效果
        if (attacker.m_21023_(MobEffects.f_19620_)) {
            return false;
        }
        // 不能有缓降效果
        if (attacker.m_21023_(MobEffects.f_19591_)) {
            return false;
        }
        // 不能穿戴鞘翅
        ItemStack chestItem = attacker.m_6844_(EquipmentSlot.CHEST);
        // Only the item class in the chest slot is checked, so any ElytraItem worn there blocks
        // the smash.
        if (chestItem.m_41720_() instanceof ElytraItem) {
            return false;
        }
        // 必须有一定坠落距离
        return attacker.f_19789_ >= ModConfig.COMMON.smashAttackFallThreshold.get().floatValue();
    }
    
    /**
     * 获取重击音效
     */
    protected SoundEvent getSmashSound() {
        // onSmashAttack skips the sound when this returns null, so an override can silence or
        // replace it.
        return ModSounds.MACE_SMASH_AIR.get();
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, 
                       List<Component> tooltip, TooltipFlag flag) {
        // Three fixed translation keys are appended after the superclass's lines.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.renvotia.mace.desc"));
        tooltip.add(Component.m_237115_("tooltip.renvotia.mace.smash_info"));
        tooltip.add(Component.m_237115_("tooltip.renvotia.mace.crit_info"));
    }
}
