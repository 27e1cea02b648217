// Stand-in for Minecraft's BlockStateProperties: the properties the mod names.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final BooleanProperty f_61446_ = new BooleanProperty("open"), f_61448_ = new BooleanProperty("powered"),
            f_61443_ = new BooleanProperty("lit");
}
