/*
 * Exercises the mace's smash attack one hit at a time. setUp builds a level with a player holding
 * the mace in the main hand and a target mob at (0, 64, 1), and smash sets the player's f_19789_
 * and calls the item's m_7579_. Tests then read back mob health, the stack's m_41773_, entity
 * motion and the level's sounds list. A test that needs a clean world twice calls setUp again.
 * ModConfig.COMMON is static and survives setUp, so a test that changes it sets it back.
 */
package com.renvotia.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvotia.config.ModConfig;
import com.renvotia.init.ModEnchantments;
import com.renvotia.init.ModItems;
import com.renvotia.init.ModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaceItemTest {
    ServerLevel level;
    Player player;
    LivingEntity mob;
    ItemStack mace;

    @BeforeEach
    void setUp() {
        StandInLoader.load();
        level = new ServerLevel();
        player = new Player(level);
        mob = new LivingEntity(null, level);
        mob.setPos(0, 64, 1);
        mace = new ItemStack(ModItems.MACE.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, mace);
        level.m_7967_(player);
        level.m_7967_(mob);
    }

    /**
     * Returns the health the mob lost, read as 20 minus its health, so the expected 45 for a fall
     * of 10 means health ends at -25; nothing is reset between calls.
     */
    float smash(float fall) {
        player.f_19789_ = fall;
        ModItems.MACE.get().m_7579_(mace, mob, player);
        return 20 - mob.getHealth();
    }

    @Test
    void fallingHitSmashesAndKnocksBackNearbyMobs() {
        // near stands one block past the target along z and far six blocks past it; only near is
        // expected to move, toward +z and upward.
        LivingEntity near = new LivingEntity(null, level), far = new LivingEntity(null, level);
        near.setPos(0, 64, 2);
        far.setPos(0, 64, 7);
        level.m_7967_(near);
        level.m_7967_(far);

        assertEquals(45, smash(10), 1e-4);
        assertEquals(1, mace.m_41773_());
        // The hit clears f_19789_ to 0, so a second hit before another fall has no height to use.
        assertEquals(0, player.f_19789_);
        assertTrue(level.sounds.contains(ModSounds.MACE_SMASH_AIR.get()));
        assertTrue(near.getDeltaMovement().f_82481_ > 0 && near.getDeltaMovement().f_82480_ > 0);
        assertEquals(Vec3.ZERO, far.getDeltaMovement());
        // Without WIND_BURST the hit gives the player no motion; the enchantment test expects 5
        // upward with it.
        assertEquals(Vec3.ZERO, player.getDeltaMovement());
    }

    @Test
    void enchantmentsAddDamageSecondHitAndUpdraft() {
        mace.enchant(ModEnchantments.DENSITY.get(), 2);
        assertEquals(55.5, smash(10), 1e-4);

        setUp();
        mace.enchant(ModEnchantments.BREACH.get(), 2);
        // BREACH 2 adds 13.5 to the plain 45, and the damage must be of type bypassArmor.
        assertEquals(45 + 13.5, smash(10), 1e-4);
        assertEquals("bypassArmor", mob.getLastDamageSource().type());

        setUp();
        mace.enchant(ModEnchantments.WIND_BURST.get(), 2);
        smash(10);
        assertEquals(5, player.getDeltaMovement().f_82480_, 1e-6);
    }

    @Test
    void noSmashWithoutFallOrWhenBlockedButDurabilityIsStillLost() {
        // Each entry stops the smash in one way: effect f_19620_, effect f_19591_, an elytra in
        // the chest slot, or the config switch off; the config entry comes last because setUp does
        // not undo it.
        List<Runnable> blockers = List.of(
                () -> player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 100, 0, false, false)),
                () -> player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 0, false, false)),
                () -> player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(new ElytraItem(new Item.Properties()))),
                () -> ModConfig.COMMON.enableSmashAttack.set(false));
        // A fall of 1 deals nothing, yet the hit still adds one to m_41773_.
        assertEquals(0, smash(1));
        assertEquals(1, mace.m_41773_());
        for (Runnable blocker : blockers) {
            setUp();
            blocker.run();
            assertEquals(0, smash(10));
            assertEquals(1, mace.m_41773_());
        }
        ModConfig.COMMON.enableSmashAttack.set(true);
    }

    @Test
    void landingAfterSmashPlaysGroundSoundByFallHeight() {
        smash(10);
        player.onGround = true;
        level.tick();
        assertTrue(level.sounds.contains(ModSounds.MACE_SMASH_GROUND_HEAVY.get()));

        setUp();
        // A fall of 3 lands with the plain sound and not the heavy one, so the split between them
        // lies above 3 and at most 10.
        smash(3);
        player.onGround = true;
        level.tick();
        assertTrue(level.sounds.contains(ModSounds.MACE_SMASH_GROUND.get()));
        assertFalse(level.sounds.contains(ModSounds.MACE_SMASH_GROUND_HEAVY.get()));
    }

    @Test
    void noLandingSoundAfterTheWindow() {
        smash(10);
        // After 40 ticks in the air the landing window has closed, so the list must hold only the
        // air sound from the hit.
        for (int i = 0; i < 40; i++) level.tick();
        player.onGround = true;
        level.tick();
        assertEquals(List.of(ModSounds.MACE_SMASH_AIR.get()), level.sounds);
    }

    @Test
    void maceToolValuesComeFromConfig() {
        Item item = ModItems.MACE.get();
        assertEquals(500, mace.m_41776_());
        assertEquals(15, item.getEnchantmentValue());
        assertTrue(item.isValidRepairItem(mace, new ItemStack(ModItems.BREEZE_ROD.get())));
        assertFalse(item.isValidRepairItem(mace, new ItemStack(ModItems.WIND_CHARGE.get())));
        List<Component> tooltip = new ArrayList<>();
        // The last argument is null; the tooltip must be exactly these three keys, in this order.
        item.m_7373_(mace, level, tooltip, null);
        assertEquals(List.of(Component.m_237115_("tooltip.renvotia.mace.desc"), Component.m_237115_("tooltip.renvotia.mace.smash_info"),
                Component.m_237115_("tooltip.renvotia.mace.crit_info")), tooltip);
    }

    @Test
    void enchantmentsApplyToTheMaceOnly() {
        Enchantment density = ModEnchantments.DENSITY.get(), breach = ModEnchantments.BREACH.get(), wind = ModEnchantments.WIND_BURST.get();
        ItemStack rod = new ItemStack(ModItems.BREEZE_ROD.get());
        for (Enchantment e : List.of(density, breach, wind)) {
            assertTrue(e.m_6081_(mace) && e.canApplyAtEnchantingTable(mace));
            assertFalse(e.m_6081_(rod) || e.canApplyAtEnchantingTable(rod));
        }
        assertEquals(List.of(5, 4, 3), List.of(density.m_6586_(), breach.m_6586_(), wind.m_6586_()));
        // DENSITY and BREACH exclude each other both ways and neither combines with itself, while
        // WIND_BURST goes with either.
        assertFalse(density.isCompatibleWith(breach) || breach.isCompatibleWith(density));
        assertFalse(density.isCompatibleWith(density) || breach.isCompatibleWith(breach));
        assertTrue(wind.isCompatibleWith(density) && density.isCompatibleWith(wind));
        assertTrue(wind.isCompatibleWith(breach) && breach.isCompatibleWith(wind));
    }
}
