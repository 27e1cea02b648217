/*
 * Declares Forge deferred registers for recipe serializers, recipe types and menu types in the
 * "renvotia" namespace, and puts the freezing serializer and type into the first two. Both entries
 * are created lazily by their suppliers and resolve only after the registers have run, which
 * FreezingRecipe relies on when it reports its serializer and type.
 */
package com.renvotia.recipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 自定义配方类型注册
 */
public class ModRecipeTypes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = 
        DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "renvotia");
    
    public static final DeferredRegister<RecipeType<?>> TYPES = 
        DeferredRegister.create(Registries.f_256954_, "renvotia");
    
    /**
     * Serializer and type share the id "freezing" in the "renvotia" namespace.
     */
    public static final RegistryObject<RecipeSerializer<FreezingRecipe>> FREEZING_SERIALIZER = 
        SERIALIZERS.register("freezing", FreezingRecipeSerializer::new);
    
    /**
     * The anonymous type overrides only toString, returning the same namespaced id it is
     * registered under, so its printed name matches its registry name.
     */
    public static final RegistryObject<RecipeType<FreezingRecipe>> FREEZING_TYPE = 
        TYPES.register("freezing", () -> new RecipeType<FreezingRecipe>() {
            @Override
            public String toString() {
                return "renvotia:freezing";
            }
        });
    
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = 
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "renvotia");
}
