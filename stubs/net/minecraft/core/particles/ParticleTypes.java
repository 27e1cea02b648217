// Stand-in for Minecraft's ParticleTypes: the types the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123796_ = new ParticleOptions() {}, f_175821_ = new ParticleOptions() {},
            f_123754_ = new ParticleOptions() {};
}
