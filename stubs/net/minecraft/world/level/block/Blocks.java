// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, in the block registry.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * All four blocks share default properties, unlike the varied ones Minecraft gives them.
     */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_()));
    public static final Block f_152499_ = register("powder_snow", new Block(Properties.m_284310_()));
    public static final Block f_50166_ = register("iron_door", new DoorBlock(Properties.m_284310_()));
    public static final Block f_50376_ = register("iron_trapdoor", new TrapDoorBlock(Properties.m_284310_()));

    private static Block register(String name, Block block) {
        return Registry.m_122965_(ForgeRegistries.BLOCKS, new ResourceLocation(name), block);
    }
}
