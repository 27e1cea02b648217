package com.renvotia.item;

import com.renvotia.entity.WindChargeEntity;
import com.renvotia.init.ModSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Each use throws one WindChargeEntity along the player's look at speed 1.5. The stack shrinks by
 * one unless the player is in creative.
 */
public class WindChargeItem extends Item {

    public WindChargeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.WIND_CHARGE_THROW.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        // Only the server spawns the entity; the client just plays the sound.
        if (!level.f_46443_) {
            WindChargeEntity charge = new WindChargeEntity(level, player);
            charge.m_37446_(stack);
            charge.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(charge);
        }

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
