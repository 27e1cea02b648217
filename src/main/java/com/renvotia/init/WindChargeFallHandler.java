/*
 * Cancels fall damage for a player who lands near the height recorded by markWindBlast. The height
 * is kept in the player's persistent tag and is consumed by the first fall event after it is set,
 * whether or not that fall is cancelled.
 */
package com.renvotia.init;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "renvotia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WindChargeFallHandler {

    private static final String TAG = "renvotia:windBlastY";

    public static void markWindBlast(Player player) {
        CompoundTag tag = player.getPersistentData();
        tag.m_128347_(TAG, player.m_20186_());
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        CompoundTag tag = player.getPersistentData();
        if (!tag.m_128441_(TAG)) return;

        double blastY = tag.m_128459_(TAG);

        // No fall damage unless the player landed well below the blast height
        if (player.m_20186_() >= blastY - 1.0) {
            event.setDistance(0.0f);
            event.setCanceled(true);
        }

        // The key is removed on every fall, so one blast protects at most one landing.
        tag.m_128473_(TAG);
    }
}
