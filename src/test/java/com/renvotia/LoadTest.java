/*
 * Checks that one call to StandInLoader.load() registers every expected renvotia entry and runs
 * common setup. Each id is looked up in its registry and must be non-null. The MACE holder must
 * resolve to the same object the item registry returns. The mod flags must show Create and JEI
 * present but not CREATE_HENRY. The freezing fan type must also be registered in Create's
 * fan-processing registry.
 */
package com.renvotia;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvotia.init.ModItems;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void loaderRegistersEverythingAndRunsCommonSetup() {
        StandInLoader.load();
        // Each registry maps to the paths expected under the renvotia namespace. Map.of gives no
        // iteration order, so each entry is checked on its own and a failure depends on no other
        // entry.
        Map<Registry<?>, List<String>> expected = Map.of(
                ForgeRegistries.ITEMS, List.of("mace", "breeze_rod", "wind_charge", "broken_heavy_core",
                        "heavy_core_slice", "heavy_core_heated", "heavy_core", "cryo_station"),
                ForgeRegistries.BLOCKS, List.of("heavy_core", "heavy_core_heated", "cryo_station"),
                ForgeRegistries.BLOCK_ENTITY_TYPES, List.of("cryo_station"),
                ForgeRegistries.ENTITY_TYPES, List.of("wind_charge"),
                ForgeRegistries.ENCHANTMENTS, List.of("density", "breach", "wind_burst"),
                ForgeRegistries.SOUND_EVENTS, List.of("mace.smash_ground", "mace.smash_ground_heavy", "mace.smash_air",
                        "wind_charge.throw", "wind_charge.wind_burst"),
                ForgeRegistries.RECIPE_TYPES, List.of("freezing"),
                ForgeRegistries.RECIPE_SERIALIZERS, List.of("freezing"),
                ForgeRegistries.CREATIVE_MODE_TABS, List.of("mace_backport_tab"));
        // The failure message joins the registry key and the id, so a missing entry is named
        // directly.
        expected.forEach((registry, ids) -> ids.forEach(id ->
                assertNotNull(registry.m_7745_(new ResourceLocation("renvotia", id)), registry.key + " " + id)));
        assertSame(ModItems.MACE.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("renvotia", "mace")));
        assertTrue(RenvoTia.CREATE_LOADED && RenvoTia.JEI_LOADED && !RenvoTia.CREATE_HENRY_LOADED);
        assertNotNull(CreateBuiltInRegistries.FAN_PROCESSING_TYPE.m_7745_(new ResourceLocation("renvotia", "freezing")));
    }
}
