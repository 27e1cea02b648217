/*
 * Registers RenvoTia's content with JEI, which finds the class through the JeiPlugin annotation
 * and calls its registration methods. registerCategories adds the freezing layout, registerRecipes
 * fills it with the freezing recipes from the client's recipe manager and adds info pages for
 * seven of the mod's items and blocks, and registerRecipeCatalysts lists the catalyst block plus
 * Create's encased fan when it exists. FREEZING_UID and FREEZING_RECIPE_TYPE are also read by
 * FreezingCategory, so both sides agree on one recipe type.
 */
package com.renvotia.integration.jei;

import com.renvotia.init.ModBlocks;
import com.renvotia.init.ModItems;
import com.renvotia.recipe.FreezingRecipe;
import com.renvotia.recipe.ModRecipeTypes;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * JEI integration for RenvoTia. Shows freezing recipes, their catalysts and
 * information pages for the mod's items.
 */
@JeiPlugin
public class RenvoTiaJEIPlugin implements IModPlugin {

    /**
     * Identifies this plugin to JEI; it is separate from FREEZING_UID, which names the recipe
     * type.
     */
    private static final ResourceLocation PLUGIN_ID =
            new ResourceLocation("renvotia", "jei_plugin");

    public static final ResourceLocation FREEZING_UID =
            new ResourceLocation("renvotia", "freezing");
    /**
     * Binds FREEZING_UID to FreezingRecipe; recipes added under this type appear in the category
     * that returns it from getRecipeType, which is FreezingCategory.
     */
    public static final RecipeType<FreezingRecipe> FREEZING_RECIPE_TYPE =
            new RecipeType<>(FREEZING_UID, FreezingRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category needs JEI's GUI helper to build its blank background and item icon, so it
        // is created here from the registration rather than held statically.
        registration.addRecipeCategories(new FreezingCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the recipe manager of the level held by the client instance, so the
        // list reflects whichever freezing recipes that level has loaded.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

        // Freezing recipes
        List<FreezingRecipe> freezingRecipes = recipeManager.m_44013_(ModRecipeTypes.FREEZING_TYPE.get())
                .stream()
                .toList();
        // Every recipe found above is added without filtering; the stream and toList only turn the
        // manager's result into the List that addRecipes takes.
        registration.addRecipes(FREEZING_RECIPE_TYPE, freezingRecipes);

        // Information pages for the mod's items and blocks
        registration.addIngredientInfo(new ItemStack(ModItems.MACE.get()), VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.renvotia.mace.desc"));
        // Every info page uses the key pattern jei.renvotia.<name>.desc. Each key needs a
        // language entry, or JEI shows the raw key text.
        registration.addIngredientInfo(new ItemStack(ModItems.BREEZE_ROD.get()), VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.renvotia.breeze_rod.desc"));
        registration.addIngredientInfo(new ItemStack(ModItems.BROKEN_HEAVY_CORE.get()), VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.renvotia.broken_heavy_core.desc"));
        registration.addIngredientInfo(new ItemStack(ModItems.HEAVY_CORE_SLICE.get()), VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.renvotia.heavy_core_slice.desc"));
        registration.addIngredientInfo(new ItemStack(ModItems.HEAVY_CORE_HEATED.get()), VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.renvotia.heavy_core_heated.desc"));
        registration.addIngredientInfo(new ItemStack(ModItems.HEAVY_CORE.get()), VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.renvotia.heavy_core.desc"));
        registration.addIngredientInfo(new ItemStack(ModBlocks.CRYO_STATION.get()), VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei.renvotia.cryo_station.desc"));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Links this block to freezing recipes in JEI; it is the block
        // MaceFreezingFanType.isValidAt checks for.
        registration.addRecipeCatalyst(
                new ItemStack(Blocks.f_152499_),
                FREEZING_RECIPE_TYPE
        );

        Block encasedFan = BuiltInRegistries.f_256975_
                .m_7745_(new ResourceLocation("create", "encased_fan"));
        // Same null-or-air guard as FreezingCategory.getEncasedFanState, so no fan catalyst is
        // listed when create:encased_fan is not registered.
        if (encasedFan != null && encasedFan != Blocks.f_50016_) {
            registration.addRecipeCatalyst(new ItemStack(encasedFan), FREEZING_RECIPE_TYPE);
        }
    }
}
