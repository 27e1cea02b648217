// Stand-in for Minecraft's DoorBlock: OPEN and POWERED false at first.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class DoorBlock extends Block {
    public DoorBlock(Properties properties) {
        super(properties);
        registerDefaultState(m_49966_().m_61124_(BlockStateProperties.f_61446_, false).m_61124_(BlockStateProperties.f_61448_, false));
    }
}
