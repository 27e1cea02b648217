/*
 * Registers one block entity type under "renvotia" that builds CryoStationBlockEntity instances
 * for the cryo station block.
 */
package com.renvotia.init;

import com.renvotia.block.CryoStationBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "renvotia");

    /**
     * The supplier runs during registration, so ModBlocks.CRYO_STATION.get() resolves only because
     * blocks are registered before block entity types; replacing or renaming that block breaks
     * this type.
     */
    public static final RegistryObject<BlockEntityType<CryoStationBlockEntity>> CRYO_STATION =
            BLOCK_ENTITIES.register("cryo_station",
                    () -> BlockEntityType.Builder.m_155273_(CryoStationBlockEntity::new,
                            ModBlocks.CRYO_STATION.get()).m_58966_(null));
}
