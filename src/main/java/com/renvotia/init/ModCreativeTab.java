/*
 * Registers one creative tab, "mace_backport_tab", titled by the translation key
 * "itemGroup.renvotia" with the mace as its icon, and fills it with eight of the mod's items.
 */
package com.renvotia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, "renvotia");

    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_TABS.register(
            "mace_backport_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.renvotia"))
                    .m_257737_(() -> new ItemStack(ModItems.MACE.get()))
                    .m_257501_((params, output) -> {
                        // Entries are handed to the output in this order; an item registered in
                        // ModItems but not added here does not appear in the tab.
                        output.m_246326_(ModItems.MACE.get());
                        output.m_246326_(ModItems.BREEZE_ROD.get());
                        output.m_246326_(ModItems.WIND_CHARGE.get());

                        output.m_246326_(ModItems.BROKEN_HEAVY_CORE.get());
                        output.m_246326_(ModItems.HEAVY_CORE_SLICE.get());
                        output.m_246326_(ModItems.HEAVY_CORE_HEATED.get());
                        output.m_246326_(ModItems.HEAVY_CORE.get());
                        output.m_246326_(ModItems.CRYO_STATION.get());
                    })
                    .m_257652_()
    );
}
