// Stand-in for Minecraft's BellBlock: counts its rings.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BellBlock extends Block {
    public int rings;

    public BellBlock(Properties properties) { super(properties); }

    /**
     * Only counts; Minecraft's rings the bell's block entity.
     */
    public boolean m_49712_(Level level, BlockPos pos, Direction direction) {
        rings++;
        return true;
    }
}
