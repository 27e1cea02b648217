// Stand-in for Minecraft's CandleBlock: LIT false at first.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CandleBlock extends Block {
    public CandleBlock(Properties properties) {
        super(properties);
        registerDefaultState(m_49966_().m_61124_(BlockStateProperties.f_61443_, false));
    }
}
