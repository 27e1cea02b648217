package com.renvotia.integration;

import com.renvotia.recipe.FreezingRecipe;
import com.renvotia.recipe.ModRecipeTypes;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessingType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * The freezing fan processing type. Processes input items using FreezingRecipe
 * and spawns extra particles in the air flow.
 */
public class MaceFreezingFanType implements FanProcessingType {

    /**
     * Shared by all calls. canProcess and process both write slot 0 before matching, so a lookup
     * never sees the previous call's stack.
     */
    private static final SimpleContainer RECIPE_CONTAINER = new SimpleContainer(1);

    /**
     * Fan only activates when the catalyst block is at the given position.
     */
    @Override
    public boolean isValidAt(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Blocks.f_152499_);
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public boolean canProcess(ItemStack stack, Level level) {
        // Same match as in process, so a stack accepted here also finds its recipe there.
        RECIPE_CONTAINER.m_6836_(0, stack);
        return level.m_7465_()
                .m_44015_(ModRecipeTypes.FREEZING_TYPE.get(), RECIPE_CONTAINER, level)
                .isPresent();
    }

    @Override
    public List<ItemStack> process(ItemStack stack, Level level) {
        RECIPE_CONTAINER.m_6836_(0, stack);
        Optional<FreezingRecipe> recipe = level.m_7465_()
                .m_44015_(ModRecipeTypes.FREEZING_TYPE.get(), RECIPE_CONTAINER, level);

        // On a match the list holds only the recipe's results, one result per input item, in stacks no
        // larger than the result allows, and not the input. Without a match, the input comes back
        // unchanged.
        if (recipe.isPresent()) {
            List<ItemStack> results = new ArrayList<>();
            int total = recipe.get().getResult().m_41613_() * stack.m_41613_();
            while (total > 0) {
                ItemStack result = recipe.get().getResult();
                result.m_41764_(Math.min(total, result.m_41741_()));
                results.add(result);
                total -= result.m_41613_();
            }
            return results;
        }
        // Fallback: return the item unchanged
        return List.of(stack);
    }

    @Override
    public void spawnProcessingParticles(Level level, Vec3 pos) {
        // Small particle sprinkle drifting downward
        double ox = (level.f_46441_.m_188500_() - 0.5) * 0.75;
        // Offsets are (draw - 0.5) * 0.75. For example, draws of 0.9 and 0.1 give +0.3 and -0.3.
        double oz = (level.f_46441_.m_188500_() - 0.5) * 0.75;
        // Spawned 0.25 above pos with only a downward velocity of 0.05, so the particles sink
        // instead of following the air flow.
        level.m_7106_(ParticleTypes.f_175821_,
                pos.f_82479_ + ox, pos.f_82480_ + 0.25, pos.f_82481_ + oz,
                0, -0.05, 0);
    }

    /**
     * Recolors the air column and adds extra particles to it.
     */
    @Override
    public void morphAirFlow(FanProcessingType.AirFlowParticleAccess access, RandomSource random) {
        access.setColor(0x6FC8FF);
        access.setAlpha(1.0f);

        // The two rolls are independent: one is against 0.5 and one against 0.0625 (1 in 16). Both
        // can pass in the same call.
        if (random.m_188501_() < 0.5f) {
            access.spawnExtraParticle(ParticleTypes.f_175821_, 0.5f);
        }
        if (random.m_188501_() < 0.0625f) {
            // Occasional extra particles drifting with the wind
            access.spawnExtraParticle(ParticleTypes.f_123754_, 0.125f);
        }
    }

    /**
     * Called on entities inside the air column. Applies slowness to living entities,
     * freezes them progressively and damages them while fully frozen.
     */
    @Override
    public void affectEntity(Entity entity, Level level) {
        if (level.f_46443_) return;
        // Only LivingEntity instances get slowness, freezing or damage. Any other entity passes
        // through untouched.
        if (!(entity instanceof LivingEntity living)) return;

        // Apply slowness 1 as light visual/gameplay signal
        living.m_7292_(new MobEffectInstance(
                MobEffects.f_19597_, 60, 0, false, false));

        // Increase freeze ticks progressively — caps at 140 (fully frozen)
        int maxFrozen = 140;
        int frozen = living.m_146888_();
        // Adds 6 per call and clamps at 140. Starting from 0 with nothing else changing it, 23
        // calls give 138 and the 24th reaches the cap.
        living.m_146917_(Math.min(frozen + 6, maxFrozen));
        // At the cap, the 1.0 damage lands only on calls where f_19797_ % 40 is 0. Calls in
        // between deal nothing.
        if (living.m_146888_() >= maxFrozen && living.f_19797_ % 40 == 0) {
            living.m_6469_(level.m_269111_().m_269109_(), 1.0f);
        }
    }
}
