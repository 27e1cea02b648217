/*
 * Registers three mace enchantments: density, breach and wind burst. Each is VERY_RARE, in the
 * WEAPON category and for the main hand. Each accepts only stacks of ModItems.MACE, both in
 * m_6081_ and at the enchanting table, and each returns false from m_6591_. Density and breach
 * each reject the other in m_5975_, while wind burst keeps the base class rule.
 */
package com.renvotia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {

    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(Registries.f_256762_, "renvotia");

    public static final RegistryObject<Enchantment> DENSITY = ENCHANTMENTS.register(
            "density",
            () -> new DensityEnchantment()
    );

    public static final RegistryObject<Enchantment> BREACH = ENCHANTMENTS.register(
            "breach",
            () -> new BreachEnchantment()
    );

    public static final RegistryObject<Enchantment> WIND_BURST = ENCHANTMENTS.register(
            "wind_burst",
            () -> new WindBurstEnchantment()
    );

    /**
     * Its m_6586_ returns 5, against 4 for breach and 3 for wind burst.
     */
    public static class DensityEnchantment extends Enchantment {
        public DensityEnchantment() {
            super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND});
        }

        @Override
        public int m_6586_() { return 5; }

        @Override
        public boolean m_6081_(ItemStack stack) {
            return stack.m_150930_(ModItems.MACE.get());
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack) {
            // Delegating to m_6081_ keeps the enchanting table under the same mace-only rule, so
            // editing the accepted items in one place covers both paths.
            return m_6081_(stack);
        }

        @Override
        public boolean m_6591_() { return false; }

        @Override
        protected boolean m_5975_(Enchantment other) {
            // The base check still applies first, and breach is then excluded on top of it.
            return super.m_5975_(other) && !(other instanceof BreachEnchantment);
        }
    }

    public static class BreachEnchantment extends Enchantment {
        public BreachEnchantment() {
            super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND});
        }

        @Override
        public int m_6586_() { return 4; }

        @Override
        public boolean m_6081_(ItemStack stack) {
            return stack.m_150930_(ModItems.MACE.get());
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack) {
            return m_6081_(stack);
        }

        @Override
        public boolean m_6591_() { return false; }

        @Override
        protected boolean m_5975_(Enchantment other) {
            // Mirrors the check in DensityEnchantment, so the pair stays exclusive whichever of
            // the two is asked about the other.
            return super.m_5975_(other) && !(other instanceof DensityEnchantment);
        }
    }

    /**
     * It has no m_5975_ override, so it combines with anything the base class allows, including
     * density and breach.
     */
    public static class WindBurstEnchantment extends Enchantment {
        public WindBurstEnchantment() {
            super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON,
                    new EquipmentSlot[]{EquipmentSlot.MAINHAND});
        }

        @Override
        public int m_6586_() { return 3; }

        @Override
        public boolean m_6081_(ItemStack stack) {
            return stack.m_150930_(ModItems.MACE.get());
        }

        @Override
        public boolean canApplyAtEnchantingTable(ItemStack stack) {
            return m_6081_(stack);
        }

        @Override
        public boolean m_6591_() { return false; }
    }
}
