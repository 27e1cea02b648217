/*
 * Exercises the wind charge on a server level ticked by hand. The tests throw it through the item,
 * hit a mob, measure the burst's push on nearby entities and blocks, hurt the charge to deflect
 * it, and check the fall protection a burst gives. setUp adds the player to level.entities, the
 * same list throwCharge searches and burstAt inserts into, so a burst can reach the player.
 * Results are read from the level's sounds, particles and scheduledTicks, and from the
 * renvotia:windBlastY key in the player's persistent data.
 */
package com.renvotia.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvotia.init.ModEntities;
import com.renvotia.init.ModItems;
import com.renvotia.init.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WindChargeEntityTest {
    ServerLevel level;
    Player player;

    @BeforeEach
    void setUp() {
        StandInLoader.load();
        level = new ServerLevel();
        player = new Player(level);
        level.m_7967_(player);
    }

    /**
     * Adds a LivingEntity at the given point to the level's entity list, so hits and bursts can
     * find it.
     */
    LivingEntity mob(double x, double y, double z) {
        LivingEntity mob = new LivingEntity(null, level);
        mob.setPos(x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    WindChargeEntity throwCharge(int count) {
        ItemStack stack = new ItemStack(ModItems.WIND_CHARGE.get(), count);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        ModItems.WIND_CHARGE.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // On a server level the item adds the charge to level.entities, so the first
        // WindChargeEntity found there is the one just thrown.
        return (WindChargeEntity) level.entities.stream().filter(e -> e instanceof WindChargeEntity).findFirst().orElseThrow();
    }

    /** A charge dropped onto a block just below the point bursts there on the next tick. */
    void burstAt(double x, double y, double z) {
        WindChargeEntity charge = ModEntities.WIND_CHARGE.get().create(level);
        charge.setPos(x, y, z);
        charge.m_20256_(new Vec3(0, -0.6, 0));
        level.m_7731_(BlockPos.containing(new Vec3(x, y - 0.6, z)), new Block(Properties.m_284310_()).m_49966_(), 3);
        // Inserting at index 0 makes the charge tick first in the following tick, before the
        // entities its burst acts on.
        level.entities.add(0, charge);
        level.tick();
    }

    @Test
    void throwLaunchesAChargeAlongTheLook() {
        WindChargeEntity charge = throwCharge(3);
        assertSame(player, charge.m_19749_());
        // The item throws at speed 1.5, and at the player's starting rotation the whole speed
        // appears on z. Non-creative use shrinks the stack of 3 to 2.
        assertEquals(1.5, charge.getDeltaMovement().f_82481_, 1e-6);
        assertEquals(2, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(level.sounds.contains(ModSounds.WIND_CHARGE_THROW.get()));

        // Calling setUp again gives a fresh level and player. Setting the ability flag that the
        // item checks before shrinking makes the throw keep all three items.
        setUp();
        player.m_150110_().f_35937_ = true;
        throwCharge(3);
        assertEquals(3, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
    }

    @Test
    void chargeHitsAMobAndBursts() {
        LivingEntity mob = mob(0, 64, 3);
        player.setPos(0, 64, 0);
        WindChargeEntity charge = throwCharge(1);
        // The charge moves about 1.5 per tick toward a mob 3 blocks ahead, so five ticks are
        // enough. The loop stops as soon as the charge is removed.
        for (int i = 0; i < 5 && !charge.isRemoved(); i++) level.tick();
        assertTrue(charge.isRemoved());
        // The hit costs one point (20 to 19), and the damage source is a mob attack by the player.
        // It pushes the mob outward on z and upward, and leaves one burst sound, one particle
        // entry and the windBlastY mark on the player.
        assertEquals(19, mob.getHealth());
        assertEquals(new DamageSource("mobAttack", player), mob.getLastDamageSource());
        assertTrue(mob.getDeltaMovement().f_82481_ > 0 && mob.getDeltaMovement().f_82480_ > 0);
        assertTrue(level.sounds.contains(ModSounds.WIND_CHARGE_BURST.get()));
        assertEquals(1, level.particles.size());
        assertTrue(player.getPersistentData().m_128441_("renvotia:windBlastY"));
    }

    @Test
    void burstPushFallsOffWithDistanceAndSparesOtherCharges() {
        // The burst point is (0.5, 64.5, 0.5). near is about 1.35 away, farther about 2.19 and
        // beyond about 2.70. So near is pushed harder than farther, beyond keeps exactly
        // Vec3.ZERO, and the player to the west is pushed toward negative x.
        LivingEntity near = mob(1.5, 63.6, 0.5), farther = mob(2.5, 63.6, 0.5), beyond = mob(2.3, 63.6, 2.3);
        player.setPos(-0.5, 63.6, 0.5);
        WindChargeEntity other = ModEntities.WIND_CHARGE.get().create(level);
        other.setPos(0.5, 64.5, 1.5);
        level.m_7967_(other);
        burstAt(0.5, 64.5, 0.5);
        double nearX = near.getDeltaMovement().f_82479_, fartherX = farther.getDeltaMovement().f_82479_;
        assertTrue(nearX > fartherX && fartherX > 0 && farther.getDeltaMovement().f_82480_ > 0);
        assertSame(Vec3.ZERO, beyond.getDeltaMovement());
        assertTrue(player.getDeltaMovement().f_82479_ < 0 && player.getPersistentData().m_128441_("renvotia:windBlastY"));
        // The other charge 1 block away on z gets no push, because bursts skip wind charges.
        assertEquals(0, other.getDeltaMovement().f_82481_);
    }

    @Test
    void burstWorksBlocksWithinItsRadius() {
        BlockPos center = new BlockPos(0, 64, 0);
        Block door = new DoorBlock(Properties.m_284310_()), trapdoor = new TrapDoorBlock(Properties.m_284310_()),
                gate = new FenceGateBlock(Properties.m_284310_()), button = new ButtonBlock(Properties.m_284310_()),
                lever = new LeverBlock(Properties.m_284310_()), candle = new CandleBlock(Properties.m_284310_());
        BellBlock bell = new BellBlock(Properties.m_284310_());
        // Each row is a block and its x, y, z offset from center. One burst at the middle of
        // center opens the doors, trapdoor and gate at the five positions in opened. It leaves
        // Blocks.f_50166_, Blocks.f_50376_ and the doors at (2,0,0) and (2,0,2) closed.
        Object[][] placed = {
                {door, 1, 0, 0}, {trapdoor, -1, 0, 0}, {gate, 0, 0, 1}, {Blocks.f_50166_, 0, 0, -1}, {Blocks.f_50376_, 0, 1, 0},
                {door, 2, 0, 0}, {door, 2, 0, 2}, {button, 0, 1, -1}, {lever, 1, 1, -1}, {bell, 0, 2, 0},
                {candle, -1, 0, 1}, {new DecoratedPotBlock(Properties.m_284310_()), 1, 0, -1},
                {new ChorusFlowerBlock(Properties.m_284310_()), -1, 0, -1}, {door, 0, 0, 2}, {door, 0, 1, 2}};
        for (Object[] p : placed) level.m_7731_(center.offset((int) p[1], (int) p[2], (int) p[3]), ((Block) p[0]).m_49966_(), 3);
        // The pre-powered button and lever and the lit candle show which states the burst changes
        // from an already-set starting state.
        level.m_7731_(new BlockPos(3, 64, 0), lever.m_49966_().m_61124_(BlockStateProperties.f_61448_, true), 3);
        level.m_7731_(center.offset(-1, 1, -1), button.m_49966_().m_61124_(BlockStateProperties.f_61448_, true), 3);
        level.m_7731_(center.offset(-1, 0, 1), candle.m_49966_().m_61124_(BlockStateProperties.f_61443_, true), 3);

        burstAt(0.5, 64.5, 0.5);
        List<BlockPos> opened = List.of(center.offset(1, 0, 0), center.offset(-1, 0, 0), center.offset(0, 0, 1), center.offset(0, 0, 2), center.offset(0, 1, 2));
        for (BlockPos pos : opened) assertTrue(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61446_), pos.toString());
        for (BlockPos pos : List.of(center.offset(0, 0, -1), center.offset(0, 1, 0), center.offset(2, 0, 0), center.offset(2, 0, 2))) {
            assertFalse(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61446_), pos.toString());
        }
        assertTrue(level.m_8055_(center.offset(0, 1, -1)).m_61143_(BlockStateProperties.f_61448_));
        // Only the newly pressed button at (0,1,-1) schedules a tick, with delay 30. The button
        // that was already powered at (-1,1,-1) adds none.
        assertEquals(1, level.scheduledTicks.size());
        assertEquals(List.of(center.offset(0, 1, -1), button, 30), List.of(level.scheduledTicks.get(0)));
        assertTrue(level.m_8055_(center.offset(1, 1, -1)).m_61143_(BlockStateProperties.f_61448_));
        // The bell rings once and the lit candle goes out. The pot at (1,0,-1) and the chorus
        // flower at (-1,0,-1) must pass the m_60795_ check afterwards.
        assertEquals(1, bell.rings);
        assertFalse(level.m_8055_(center.offset(-1, 0, 1)).m_61143_(BlockStateProperties.f_61443_));
        assertTrue(level.m_8055_(center.offset(1, 0, -1)).m_60795_() && level.m_8055_(center.offset(-1, 0, -1)).m_60795_());

        // A second burst at the same point toggles all five opened blocks shut again.
        burstAt(0.5, 64.5, 0.5);
        for (BlockPos pos : opened) assertFalse(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61446_), pos.toString());
    }

    @Test
    void hitChargeTurnsTowardItsAttacker() {
        player.setPos(0, 64, 10);
        WindChargeEntity charge = ModEntities.WIND_CHARGE.get().create(level);
        charge.setPos(0, 64, 0);
        charge.m_20256_(new Vec3(1, 0, 0));
        // A damage source with no entity is refused and the velocity stays (1, 0, 0). One from the
        // player is accepted: the charge turns toward the player at (0, 64, 10) with speed 0.5,
        // all on z, takes the player as owner and plays the throw sound.
        assertFalse(charge.m_6469_(new DamageSource("generic", null), 1));
        assertEquals(1, charge.getDeltaMovement().f_82479_);

        assertTrue(charge.m_6469_(new DamageSource("player", player), 1));
        assertEquals(0.5, charge.getDeltaMovement().f_82481_, 1e-6);
        assertEquals(0.5, charge.getDeltaMovement().m_82553_(), 1e-6);
        assertSame(player, charge.m_19749_());
        assertTrue(level.sounds.contains(ModSounds.WIND_CHARGE_THROW.get()));
    }

    @Test
    void blastCoversOneLandingNearItsHeight() {
        DamageSource fall = new DamageSource("fall", null);
        player.setPos(0.5, 70, 0.5);
        // The burst at 70.5 marks the player standing at 70.
        burstAt(0.5, 70.5, 0.5);
        player.setPos(0.5, 69.5, 0.5);
        // The first landing, at 69.5, is covered: it returns false and health stays 20. The mark
        // is then spent, so a second landing at the same height costs 7 points (20 to 13).
        assertFalse(player.m_142535_(10, 1, fall));
        assertEquals(20, player.getHealth());
        assertTrue(player.m_142535_(10, 1, fall));
        assertEquals(13, player.getHealth());
        for (int i = 0; i < 10; i++) level.tick(); // the next landing comes after the hurt cooldown

        player.setPos(0.5, 70, 0.5);
        // A fresh mark followed by a landing at 68 is too far below the marked height to be
        // covered, so it costs another 7 (13 to 6).
        burstAt(0.5, 70.5, 0.5);
        player.setPos(0.5, 68, 0.5);
        assertTrue(player.m_142535_(10, 1, fall));
        assertEquals(6, player.getHealth());
    }
}
