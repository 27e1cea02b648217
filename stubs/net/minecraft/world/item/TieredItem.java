// Stand-in for Minecraft's TieredItem: durability, enchantment value and repair come from the tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public int getMaxDamage() { return tier.m_6609_(); }

    @Override
    public int getEnchantmentValue() { return tier.m_6601_(); }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) { return tier.m_6282_().test(repair); }
}
