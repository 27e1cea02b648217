// Stand-in for Minecraft's BlockBehaviour: its Properties, which the stand-in keeps none of.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    /**
     * Setters ignore their arguments here, unlike Minecraft's, which store them.
     */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor color) { return this; }

        public Properties m_60999_() { return this; }

        public Properties m_60913_(float hardness, float resistance) { return this; }

        public Properties m_60918_(SoundType sound) { return this; }

        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
    }
}
