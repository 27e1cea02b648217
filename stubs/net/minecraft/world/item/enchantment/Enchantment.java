// Stand-in for Minecraft's Enchantment, with Forge's canApplyAtEnchantingTable.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

    public int m_6586_() { return 1; }

    /**
     * Always false here, whatever the item; Minecraft asks the enchantment's category whether the
     * item fits.
     */
    public boolean m_6081_(ItemStack stack) { return false; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return m_6081_(stack); }

    public boolean m_6591_() { return false; }

    protected boolean m_5975_(Enchantment other) { return this != other; }

    /** Both sides must accept each other. */
    public final boolean isCompatibleWith(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
}
