// Stand-in for Minecraft's MobEffects: the effects the mod names.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19620_ = new MobEffect(), f_19591_ = new MobEffect(), f_19597_ = new MobEffect();
}
