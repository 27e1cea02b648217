package com.renvotia.integration;

import com.renvotia.RenvoTia;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers the {@code renvotia:freezing} fan processing type with Create.
 */
public class CreateFreezingCompat {

    public static void register() {
        // Called from CreateCompat.init once the config check passes. This single
        // MaceFreezingFanType instance serves every fan that uses renvotia:freezing.
        Registry.m_122965_(
                CreateBuiltInRegistries.FAN_PROCESSING_TYPE,
                new ResourceLocation("renvotia", "freezing"),
                new MaceFreezingFanType()
        );
        RenvoTia.LOGGER.info("Registered renvotia:freezing fan processing type with Create.");
    }
}
