/*
 * Turns freezing recipe JSON into FreezingRecipe objects and moves them across the network. The
 * JSON path resolves the result item through the Forge item registry and fills in defaults. The
 * buffer path writes and reads the ingredient, result stack and processing time in one fixed
 * order.
 */
package com.renvotia.recipe;

import com.google.gson.JsonObject;
import com.renvotia.config.ModConfig;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 冻结制作器配方序列化器
 */
public class FreezingRecipeSerializer implements RecipeSerializer<FreezingRecipe> {
    @Override
    public FreezingRecipe m_6729_(ResourceLocation id, JsonObject json) {
        // "ingredient" and "result.item" are required; "result.count" defaults to 1 and
        // "processingTime" to the config's freezingProcessingTime.
        Ingredient ingredient = Ingredient.m_43917_(json.get("ingredient"));
        JsonObject resultObj = GsonHelper.m_13930_(json, "result");
        ResourceLocation resultId = new ResourceLocation(GsonHelper.m_13906_(resultObj, "item"));
        int count = GsonHelper.m_13824_(resultObj, "count", 1);
        ItemStack result = new ItemStack(ForgeRegistries.ITEMS.getValue(resultId), count);
        // The config default is resolved once, at parse time, and stored in the recipe, so
        // changing freezingProcessingTime only affects recipes that are parsed again and omit the
        // field.
        int processingTime = GsonHelper.m_13824_(json, "processingTime",
                ModConfig.COMMON.freezingProcessingTime.get());
        
        return new FreezingRecipe(id, ingredient, result, processingTime);
    }
    
    @Override
    public FreezingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        // Reads in exactly the order m_6178_ writes: ingredient, stack, then time; changing one
        // side without the other misreads the stream.
        Ingredient ingredient = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        int processingTime = buffer.m_130242_();
        
        return new FreezingRecipe(id, ingredient, result, processingTime);
    }
    
    @Override
    public void m_6178_(FriendlyByteBuf buffer, FreezingRecipe recipe) {
        recipe.getIngredient().m_43923_(buffer);
        buffer.m_130055_(recipe.getResult());
        // The time is sent explicitly, so the receiving side uses the sender's value, including
        // any config default applied during parsing.
        buffer.m_130130_(recipe.getProcessingTime());
    }
}
