/*
 * Registers the mod's items: the mace, the wind charge, block items for the cryo station and both
 * heavy cores, and plain items for the broken heavy core, heavy core slice and breeze rod. Five of
 * them add one translated tooltip line through TooltipItem or TooltipBlockItem, whose key is built
 * from a name string. The cryo station uses a plain BlockItem and adds no tooltip. The block items
 * read ModBlocks entries inside their suppliers, so they depend on those blocks being registered
 * first.
 */
package com.renvotia.init;

import com.renvotia.item.MaceItem;
import com.renvotia.item.WindChargeItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "renvotia");

    public static final RegistryObject<Item> MACE = ITEMS.register(
            "mace",
            () -> new MaceItem(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> HEAVY_CORE = ITEMS.register(
            "heavy_core",
            () -> new TooltipBlockItem(ModBlocks.HEAVY_CORE.get(), new Item.Properties(), "heavy_core")
    );

    public static final RegistryObject<Item> BROKEN_HEAVY_CORE = registerTooltip("broken_heavy_core");
    public static final RegistryObject<Item> HEAVY_CORE_SLICE = registerTooltip("heavy_core_slice");

    public static final RegistryObject<Item> HEAVY_CORE_HEATED = ITEMS.register(
            "heavy_core_heated",
            () -> new TooltipBlockItem(ModBlocks.HEAVY_CORE_HEATED.get(), new Item.Properties(), "heavy_core_heated")
    );

    public static final RegistryObject<Item> BREEZE_ROD = registerTooltip("breeze_rod");

    public static final RegistryObject<Item> WIND_CHARGE =
            ITEMS.register("wind_charge", () -> new WindChargeItem(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> CRYO_STATION =
            ITEMS.register("cryo_station", () ->
                    new BlockItem(
                            ModBlocks.CRYO_STATION.get(),
                            new Item.Properties().m_41487_(64)));

    /**
     * For example, "breeze_rod" gives the key "tooltip.renvotia.breeze_rod.desc". Renaming an
     * item also changes its tooltip key.
     */
    private static RegistryObject<Item> registerTooltip(String name) {
        // The lambda captures name, so each supplier builds its item with its own key.
        return ITEMS.register(name, () -> new TooltipItem(new Item.Properties(), name));
    }

    public static class TooltipItem extends Item {
        private final String tooltipKey;

        public TooltipItem(Properties props, String name) {
            super(props);
            // The key is built once here instead of on each tooltip call.
            this.tooltipKey = "tooltip.renvotia." + name + ".desc";
        }

        @Override
        public void m_7373_(ItemStack stack, Level level,
                            List<Component> tooltip, TooltipFlag flag) {
            // The translated line is added after the lines from the base class, so it shows last.
            super.m_7373_(stack, level, tooltip, flag);
            tooltip.add(Component.m_237115_(tooltipKey));
        }
    }

    public static class TooltipBlockItem extends BlockItem {
        private final String tooltipKey;

        /**
         * Uses the same key scheme as TooltipItem, kept in a separate class because it must extend
         * BlockItem to stay tied to its block.
         */
        public TooltipBlockItem(Block block, Properties props, String name) {
            super(block, props);
            this.tooltipKey = "tooltip.renvotia." + name + ".desc";
        }

        @Override
        public void m_7373_(ItemStack stack, Level level,
                            List<Component> tooltip, TooltipFlag flag) {
            super.m_7373_(stack, level, tooltip, flag);
            tooltip.add(Component.m_237115_(tooltipKey));
        }
    }
}
