/*
 * Registers five sound events under "renvotia": two ground smash sounds, an air smash, a wind
 * charge throw and a wind charge burst. MaceLandHandler chooses between MACE_SMASH_GROUND and
 * MACE_SMASH_GROUND_HEAVY by fall distance.
 */
package com.renvotia.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.f_256840_, "renvotia");

    /**
     * Each entry repeats its registry name in the ResourceLocation path, so the two strings must
     * be renamed together to keep the event's id equal to its registered name.
     */
    public static final RegistryObject<SoundEvent> MACE_SMASH_GROUND =
            SOUNDS.register("mace.smash_ground",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("renvotia", "mace.smash_ground")));

    public static final RegistryObject<SoundEvent> MACE_SMASH_GROUND_HEAVY =
            SOUNDS.register("mace.smash_ground_heavy",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("renvotia", "mace.smash_ground_heavy")));

    public static final RegistryObject<SoundEvent> MACE_SMASH_AIR =
            SOUNDS.register("mace.smash_air",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("renvotia", "mace.smash_air")));

    public static final RegistryObject<SoundEvent> WIND_CHARGE_THROW =
            SOUNDS.register("wind_charge.throw",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("renvotia", "wind_charge.throw")));

    /**
     * The registry name ends in wind_burst while the field is named WIND_CHARGE_BURST; code refers
     * to it through the field, and the string is what identifies it in the registry.
     */
    public static final RegistryObject<SoundEvent> WIND_CHARGE_BURST =
            SOUNDS.register("wind_charge.wind_burst",
                    () -> SoundEvent.m_262824_(
                            new ResourceLocation("renvotia", "wind_charge.wind_burst")));
}
