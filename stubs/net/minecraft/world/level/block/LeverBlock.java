// Stand-in for Minecraft's LeverBlock: POWERED, false at first; pulling toggles it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LeverBlock extends Block {
    public LeverBlock(Properties properties) {
        super(properties);
        registerDefaultState(m_49966_().m_61124_(BlockStateProperties.f_61448_, false));
    }

    /**
     * Skips the neighbour updates that Minecraft's pull makes after setting the block.
     */
    public BlockState m_54676_(BlockState state, Level level, BlockPos pos) {
        BlockState pulled = state.m_61122_(BlockStateProperties.f_61448_);
        level.m_7731_(pos, pulled, 3);
        return pulled;
    }
}
