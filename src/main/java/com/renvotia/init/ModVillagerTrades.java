/*
 * Adds one trade to villagers of profession f_35589_: 64 of Items.f_42616_ for one broken heavy
 * core.
 */
package com.renvotia.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "renvotia")
public class ModVillagerTrades {

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // Other professions pass through unchanged.
        if (event.getType() == VillagerProfession.f_35589_) {
            // The offer goes into the list under key 4; the factory ignores trader and random, so
            // every such villager gets the same offer, with 12, 5 and 0.05f as its remaining
            // arguments.
            event.getTrades().get(4).add((trader, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 64),
                    new ItemStack(ModItems.BROKEN_HEAVY_CORE.get()),
                    12, 5, 0.05f));
        }
    }
}
