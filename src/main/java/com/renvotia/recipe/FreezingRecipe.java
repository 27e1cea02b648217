/*
 * Holds one freezing recipe: a single ingredient, a result stack and a processing time. Matching
 * looks only at slot 0 of a SimpleContainer, and every result accessor returns the value of
 * m_41777_ instead of the stored field. The serializer and type come from ModRecipeTypes, and
 * FreezingRecipeSerializer builds and transmits instances.
 */
package com.renvotia.recipe;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * 冻结制作器配方
 */
public class FreezingRecipe implements Recipe<SimpleContainer> {
    /**
     * processingTime comes from the recipe JSON and defaults to the config's freezingProcessingTime in
     * FreezingRecipeSerializer.
     */
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final int processingTime;
    
    public FreezingRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int processingTime) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.processingTime = processingTime;
    }
    
    @Override
    public boolean m_5818_(SimpleContainer container, Level level) {
        // An empty container fails before slot 0 is tested; other slots are never examined, so
        // extra items in them do not block a match.
        if (container.m_7983_()) return false;
        return ingredient.test(container.m_8020_(0));
    }
    
    @Override
    public ItemStack m_5874_(SimpleContainer container, RegistryAccess registryAccess) {
        // Ignores the container and the registry access, so the result is the same whichever
        // matching stack was used.
        return result.m_41777_();
    }
    
    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }
    
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result.m_41777_();
    }
    
    @Override
    public ResourceLocation m_6423_() {
        return id;
    }
    
    @Override
    public RecipeSerializer<?> m_7707_() {
        // Both lookups call get() on RegistryObjects, so they work only after the deferred
        // registers in ModRecipeTypes have run.
        return ModRecipeTypes.FREEZING_SERIALIZER.get();
    }
    
    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.FREEZING_TYPE.get();
    }
    
    public Ingredient getIngredient() {
        return ingredient;
    }
    
    /**
     * Unlike getIngredient, this hands out the m_41777_ result instead of the field itself.
     */
    public ItemStack getResult() {
        return result.m_41777_();
    }
    
    public int getProcessingTime() {
        return processingTime;
    }
}
