// Stand-in for Minecraft's ButtonBlock: POWERED false at first.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ButtonBlock extends Block {
    public ButtonBlock(Properties properties) {
        super(properties);
        registerDefaultState(m_49966_().m_61124_(BlockStateProperties.f_61448_, false));
    }
}
