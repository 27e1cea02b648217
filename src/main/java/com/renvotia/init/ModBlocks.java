/*
 * Declares three blocks as deferred registrations: the cryo station and two heavy core variants.
 * Each supplier builds its block only when the BLOCKS register fires, and only then can ModItems
 * and ModBlockEntities use these RegistryObject fields. Both heavy cores share the HeavyCoreBlock
 * class and its fixed shape, and differ only in the MapColor passed in.
 */
package com.renvotia.init;

import com.renvotia.block.CryoStation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registrations under "renvotia". The names here are reused by the block items in
 * ModItems and by ModBlockEntities.
 */
public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "renvotia");

    /**
     * The m_60953_ function ignores the state it is given and returns 5 for every state of the
     * block.
     */
    public static final RegistryObject<Block> CRYO_STATION = BLOCKS.register(
            "cryo_station",
            () -> new CryoStation(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60999_()
                    .m_60913_(5.0F, 6.0F)
                    .m_60918_(SoundType.f_56725_)
                    .m_60953_(state -> 5))
    );

    public static final RegistryObject<Block> HEAVY_CORE = BLOCKS.register(
            "heavy_core",
            () -> new HeavyCoreBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(1.0F, 1.0F)
                    .m_60918_(SoundType.f_56742_))
    );

    /**
     * Identical to HEAVY_CORE except for the MapColor constant, so property changes meant for both
     * cores must be made in both places.
     */
    public static final RegistryObject<Block> HEAVY_CORE_HEATED = BLOCKS.register(
            "heavy_core_heated",
            () -> new HeavyCoreBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283816_)
                    .m_60913_(1.0F, 1.0F)
                    .m_60918_(SoundType.f_56742_))
    );

    public static class HeavyCoreBlock extends Block {
        /**
         * Built once and shared by every instance; the box runs from 4 to 12 on both horizontal
         * axes and from 0 to 8 vertically, a centred cube 8 units on each side.
         */
        private static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D);

        public HeavyCoreBlock(BlockBehaviour.Properties props) {
            super(props);
        }

        @Override
        @SuppressWarnings("deprecation")
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
            return SHAPE;
        }
    }
}
