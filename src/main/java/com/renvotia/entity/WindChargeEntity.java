package com.renvotia.entity;

import com.renvotia.init.ModEntities;
import com.renvotia.init.ModItems;
import com.renvotia.init.ModSounds;
import com.renvotia.init.WindChargeFallHandler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.ChorusFlowerBlock;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * Wind Charge projectile entity.
 * 
 * On throw: launches forward, creates AoE blast on impact with block/entity reactivity.
 * Blast pushes entities, interacts with doors, trapdoors, buttons, levers,
 * bells, candles, decorated pots and chorus flowers.
 * 
 * Hit protection: If the windcharge is hit by an attacker while in flight,
 * it gets deflected in the attacker's direction instead of exploding.
 */
public class WindChargeEntity extends ThrowableItemProjectile {

    /**
     * The radius is used three times: for the cube around the impact, for the spherical distance
     * cut on entities and blocks, and for the push falloff.
     */
    private static final double BLAST_RADIUS = 2.4;
    private static final double LAUNCH_FORCE = 1.5;

    public WindChargeEntity(EntityType<? extends WindChargeEntity> type, Level level) {
        super(type, level);
    }

    public WindChargeEntity(Level level, LivingEntity shooter) {
        super(ModEntities.WIND_CHARGE.get(), shooter, level);
    }

    @Override
    protected void m_6532_(HitResult result) {
        // On this branch only the super call runs, so no damage, blast or removal happens here.
        if (this.m_9236_().f_46443_) {
            super.m_6532_(result);
            return;
        }

        // Direct hit damage
        if (result instanceof EntityHitResult entityResult) {
            // The 1.0 damage is dealt only when the owner is a LivingEntity. Without one the hit
            // does no damage, but the blast still goes off.
            if (this.m_19749_() instanceof LivingEntity shooter) {
                entityResult.m_82443_().m_6469_(
                        this.m_9236_().m_269111_().m_269333_(shooter), 1.0f);
            }
        }

        // Create wind blast (AoE push + block interactions)
        createWindBlast();

        // The damage and the blast run first and the removal runs last, so both use the current
        // position and level.
        super.m_6532_(result);
        this.m_146870_();
    }

    /**
     * Deflection mechanic — when the windcharge is hit by a damage source
     * with a causing entity while in flight, it changes direction toward the attacker.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false here leaves the charge unchanged.
        if (m_6673_(source) || this.m_9236_().f_46443_) return false;

        Entity attacker = source.m_7639_();
        // With an attacker, true is returned without calling super, so the charge is redirected
        // rather than harmed. Without one, handling falls to super.
        if (attacker != null) {
            // Deflect toward attacker with half speed
            Vec3 dirToAttacker = attacker.m_20182_()
                    .m_82546_(this.m_20182_())
                    .m_82541_()
                    .m_82490_(0.5);
            this.m_20256_(dirToAttacker);
            // Once the attacker is owner, its later impact credits the attacker as the shooter for
            // the direct-hit damage.
            this.m_5602_(attacker); // Transfer ownership
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSounds.WIND_CHARGE_THROW.get(), SoundSource.PLAYERS, 1.0f, 1.2f);
            return true;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Creates an AoE wind blast at the impact position.
     * Pushes entities away and interacts with nearby blocks.
     */
    private void createWindBlast() {
        Level level = this.m_9236_();
        Vec3 pos = this.m_20182_();

        // Play wind burst sound at reduced volume
        level.m_6263_(null, pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
                ModSounds.WIND_CHARGE_BURST.get(), SoundSource.PLAYERS, 0.5f, 1.25f);

        // Spawn visual effect particles
        if (level instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123796_,
                    pos.m_7096_(), pos.m_7098_(), pos.m_7094_(),
                    8, 0.3, 0.3, 0.3, 0.05);
        }

        // === Entity Push ===
        AABB blastArea = new AABB(
                pos.m_7096_() - BLAST_RADIUS, pos.m_7098_() - BLAST_RADIUS, pos.m_7094_() - BLAST_RADIUS,
                pos.m_7096_() + BLAST_RADIUS, pos.m_7098_() + BLAST_RADIUS, pos.m_7094_() + BLAST_RADIUS
        );

        // Other wind charges are left out, so one blast never pushes another charge.
        List<Entity> hits = level.m_6249_(this, blastArea,
                e -> e.m_6084_() && !(e instanceof WindChargeEntity));

        for (Entity entity : hits) {
            // Distance is measured from half the entity's height above its position, not from its
            // feet.
            Vec3 entityCenter = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5, 0);
            double distance = entityCenter.m_82554_(pos);
            // The box is a 4.8-block cube whose corners reach past the radius; this keeps the push
            // spherical.
            if (distance > BLAST_RADIUS) continue;

            // Linear falloff: at distance 1.2, falloff = 1 - 1.2/2.4 = 0.5 and power = 1.5 * 0.5 =
            // 0.75. At the edge the power drops to 0.
            double falloff = 1.0 - (distance / BLAST_RADIUS);
            double power = LAUNCH_FORCE * falloff;

            // Within 0.1 of the blast point the push is straight up at full LAUNCH_FORCE, not the
            // scaled outward push.
            if (distance < 0.1) {
                // Direct hit on entity position — push straight up
                entity.m_5997_(0.0, LAUNCH_FORCE, 0.0);
            } else {
                Vec3 dir = entityCenter.m_82546_(pos).m_82541_();
                // The upward part is always the full power, whatever the direction, so every
                // pushed entity is lifted.
                entity.m_5997_(dir.m_7096_() * power, power, dir.m_7094_() * power);
            }

            entity.f_19864_ = true;

            // Players are reported to WindChargeFallHandler after their push.
            if (entity instanceof Player player) {
                WindChargeFallHandler.markWindBlast(player);
            }
        }

        // === Block Interactions ===
        int centerX = (int) Math.floor(pos.m_7096_());
        int centerY = (int) Math.floor(pos.m_7098_());
        int centerZ = (int) Math.floor(pos.m_7094_());
        // ceil(2.4) = 3, so 7×7×7 = 343 positions are scanned; only those whose blockCenter is
        // within 2.4 are handled.
        int range = (int) Math.ceil(BLAST_RADIUS);

        for (int bx = -range; bx <= range; bx++) {
            for (int by = -range; by <= range; by++) {
                for (int bz = -range; bz <= range; bz++) {
                    BlockPos bPos = new BlockPos(centerX + bx, centerY + by, centerZ + bz);
                    Vec3 blockCenter = Vec3.m_82512_(bPos);
                    if (blockCenter.m_82554_(pos) > BLAST_RADIUS) continue;
                    interactBlock(level, bPos);
                }
            }
        }
    }

    /**
     * Interacts with a block hit by the blast:
     * - Opens/closes doors and fence gates
     * - Flips trapdoors
     * - Presses buttons
     * - Toggles levers
     * - Rings bells
     * - Extinguishes candles
     * - Breaks decorated pots and chorus flowers
     */
    private void interactBlock(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return; // skip empty/air

        Block block = state.m_60734_();

        // --- Doors (not iron) ---
        if (block instanceof DoorBlock && !state.m_60713_(Blocks.f_50166_)) {
            // The upper half follows the lower one, so only the lower half is toggled.
            if (level.m_8055_(pos.m_121945_(Direction.DOWN)).m_60713_(block)) return;
            // When this check holds, the door is left as it is.
            if (level.m_276867_(pos)) return;
            level.m_7731_(pos, state.m_61122_(BlockStateProperties.f_61446_), 10);
            level.m_5898_(null, 1005, pos, 0); // door open sound
            return;
        }

        // --- Trapdoors (not iron) ---
        if (block instanceof TrapDoorBlock && !state.m_60713_(Blocks.f_50376_)) {
            if (level.m_276867_(pos)) return;
            level.m_7731_(pos, state.m_61122_(BlockStateProperties.f_61446_), 10);
            level.m_5898_(null, 1006, pos, 0); // door open sound
            return;
        }

        // --- Fence Gates ---
        if (block instanceof FenceGateBlock) {
            if (level.m_276867_(pos)) return;
            level.m_7731_(pos, state.m_61122_(BlockStateProperties.f_61446_), 10);
            level.m_5898_(null, 1005, pos, 0);
            return;
        }

        // --- Buttons ---
        if (block instanceof ButtonBlock) {
            Boolean powered = state.m_61143_(BlockStateProperties.f_61448_);
            // An already powered button is left alone, so repeated blasts do not trigger it again.
            if (!powered) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61448_, true), 11);
                level.m_46672_(pos, block);
                level.m_186460_(pos, block, 30);
                level.m_5898_(null, 1006, pos, 0);
            }
            return;
        }

        // --- Levers ---
        if (block instanceof LeverBlock lever) {
            // Each branch returns, so a block gets at most one reaction per blast.
            lever.m_54676_(state, level, pos);
            return;
        }

        // --- Bells ---
        if (block instanceof BellBlock bell) {
            bell.m_49712_(level, pos, null);
            return;
        }

        // --- Candles ---
        if (block instanceof CandleBlock) {
            boolean lit = state.m_61143_(BlockStateProperties.f_61443_);
            if (lit) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 10);
                level.m_5898_(null, 1009, pos, 0); // extinguish sound
            }
            return;
        }

        // --- Decorated Pots ---
        if (block instanceof DecoratedPotBlock) {
            level.m_46961_(pos, true);
            return;
        }

        // --- Chorus Flowers ---
        if (block instanceof ChorusFlowerBlock) {
            level.m_46961_(pos, true);
            return;
        }
    }

    @Override
    protected Item m_7881_() {
        return ModItems.WIND_CHARGE.get();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    protected float m_7139_() {
        return 0.03f;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
