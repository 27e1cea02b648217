/*
 * Registers the wind charge entity type, whose instances are created through WindChargeEntity::new
 * in the MISC category.
 */
package com.renvotia.init;

import com.renvotia.entity.WindChargeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "renvotia");

    public static final RegistryObject<EntityType<WindChargeEntity>> WIND_CHARGE =
            ENTITY_TYPES.register("wind_charge",
                    () -> EntityType.Builder.<WindChargeEntity>m_20704_(WindChargeEntity::new, MobCategory.MISC)
                            .m_20699_(0.25f, 0.25f)
                            .m_20702_(4)
                            .m_20717_(10)
                            .m_20712_("renvotia:wind_charge"));
}
