/*
 * Plays a ground-smash sound when a player lands after a mace smash. markSmash stores a 40-tick
 * countdown and the fall distance in the player's persistent tag. onPlayerTick runs at the end of
 * each player tick. Once m_20096_ reports true, it plays the sound and clears both keys; otherwise
 * it counts the timer down and clears both keys when the timer runs out. The two keys are the only
 * state shared between the methods, so markSmash must run before the landing tick for any sound to
 * play.
 */
package com.renvotia.init;

import com.renvotia.config.ModConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "renvotia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MaceLandHandler {

    private static final String TAG = "renvotia:smashTimer";
    private static final String DIST_TAG = "renvotia:smashFallDist";

    public static void markSmash(Player player, float fallDistance) {
        CompoundTag tag = player.getPersistentData();
        // Ticks left to wait for the player to land
        tag.m_128405_(TAG, 40);
        // Calling this again before landing overwrites both keys, restarting the wait with the
        // newest distance.
        tag.m_128350_(DIST_TAG, fallDistance);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        CompoundTag tag = player.getPersistentData();
        int timer = tag.m_128451_(TAG);
        // A timer of zero or less means no smash is pending, so the tick ends here.
        if (timer <= 0) return;

        if (player.m_20096_()) {
            float dist = tag.m_128457_(DIST_TAG);
            SoundEvent sound;
            // The comparison is inclusive, so a distance equal to the configured threshold picks
            // the heavy sound.
            if (dist >= ModConfig.COMMON.heavySmashFallThreshold.get()) {
                sound = ModSounds.MACE_SMASH_GROUND_HEAVY.get();
            } else {
                sound = ModSounds.MACE_SMASH_GROUND.get();
            }
            // With a random value of 0.5 the pitch is 0.9 + 0.1 = 1.0.
            float pitch = 0.9F + player.m_9236_().f_46441_.m_188501_() * 0.2F;
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    sound, SoundSource.PLAYERS, 1.0F, pitch);
            // Both keys are removed so the same smash cannot sound again on the next tick.
            tag.m_128473_(TAG);
            tag.m_128473_(DIST_TAG);
        } else {
            // Starting at 40, each tick without landing stores one less; when 1 is read it drops
            // to 0 and both keys are removed, so the landing check runs on 40 ticks at most.
            timer--;
            if (timer <= 0) {
                tag.m_128473_(TAG);
                tag.m_128473_(DIST_TAG);
            } else {
                tag.m_128405_(TAG, timer);
            }
        }
    }
}
