/*
 * Checks the freezing recipe in three ways: the recipe the loaded recipe list holds, recipes
 * parsed from JSON through read and the registered serializer, and a recipe written to a buffer
 * and read back. The environment is loaded once for the class, and the only test that changes
 * ModConfig.COMMON restores it.
 */
package com.renvotia.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotia.config.ModConfig;
import com.renvotia.init.ModItems;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FreezingRecipeTest {
    static final ResourceLocation ID = new ResourceLocation("renvotia", "test");
    /**
     * Sets every field, with count 2 and processingTime 40, values unlike the shipped recipe's 1
     * and 100.
     */
    static final String FULL = "{\"ingredient\": {\"item\": \"renvotia:heavy_core_heated\"},"
            + " \"result\": {\"item\": \"renvotia:heavy_core\", \"count\": 2}, \"processingTime\": 40}";

    @BeforeAll
    static void load() {
        StandInLoader.load();
    }

    /**
     * Gson's getAsJsonObject throws if the top level is not an object; every recipe read here gets
     * the same ID.
     */
    static FreezingRecipe read(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        return ModRecipeTypes.FREEZING_SERIALIZER.get().m_6729_(ID, object);
    }

    @Test
    void shippedRecipeIsLoadedUnderTheFreezingType() {
        assertSame(ModRecipeTypes.FREEZING_SERIALIZER.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("renvotia", "freezing")));
        List<FreezingRecipe> recipes = Level.RECIPES.m_44013_(ModRecipeTypes.FREEZING_TYPE.get());
        assertEquals(1, recipes.size());
        FreezingRecipe recipe = recipes.get(0);
        assertEquals(new ResourceLocation("renvotia", "heavy_core_heated_freezing"), recipe.m_6423_());
        assertTrue(recipe.getIngredient().test(new ItemStack(ModItems.HEAVY_CORE_HEATED.get())));
        assertSame(ModItems.HEAVY_CORE.get(), recipe.getResult().m_41720_());
        // The shipped recipe gives one heavy core after 100.
        assertEquals(1, recipe.getResult().m_41613_());
        assertEquals(100, recipe.getProcessingTime());
    }

    @Test
    void serializerReadsJsonWithItsDefaults() {
        FreezingRecipe full = read(FULL);
        assertEquals(2, full.getResult().m_41613_());
        assertEquals(40, full.getProcessingTime());

        // The value is set before read and restored before the asserts, so the 60 checked below
        // must have been copied into the recipe while parsing, and a failing assert cannot leave
        // 60 behind.
        ModConfig.COMMON.freezingProcessingTime.set(60);
        FreezingRecipe plain = read("{\"ingredient\": {\"item\": \"renvotia:heavy_core_heated\"}, \"result\": {\"item\": \"renvotia:heavy_core\"}}");
        ModConfig.COMMON.freezingProcessingTime.set(100);
        assertEquals(1, plain.getResult().m_41613_());
        assertEquals(60, plain.getProcessingTime());
    }

    @Test
    void recipeCrossesTheNetworkUnchanged() {
        FreezingRecipe sent = read(FULL);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // Written and then read on the same buffer, in that order; m_8005_ gets ID apart from the
        // bytes.
        ModRecipeTypes.FREEZING_SERIALIZER.get().m_6178_(buffer, sent);
        FreezingRecipe received = ModRecipeTypes.FREEZING_SERIALIZER.get().m_8005_(ID, buffer);
        assertTrue(received.getIngredient().test(new ItemStack(ModItems.HEAVY_CORE_HEATED.get())));
        // The breeze rod check shows that the received ingredient still rejects other items.
        assertFalse(received.getIngredient().test(new ItemStack(ModItems.BREEZE_ROD.get())));
        assertSame(ModItems.HEAVY_CORE.get(), received.getResult().m_41720_());
        assertEquals(2, received.getResult().m_41613_());
        assertEquals(40, received.getProcessingTime());
    }
}
