// Stand-in for JEI's runtime: keeps what plugins register, and lays out a recipe's slots.
package mezz.jei;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StandInJeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<?>> recipes = new HashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();
    public final Map<Object, List<Component>> info = new LinkedHashMap<>();

    public void addRecipeCategories(IRecipeCategory<?>... categories) { this.categories.addAll(List.of(categories)); }

    public IJeiHelpers getJeiHelpers() { return this; }

    public IGuiHelper getGuiHelper() { return this; }

    /**
     * Replaces any recipes already added for this type, where JEI adds each call's recipes to the
     * ones before.
     */
    public <T> void addRecipes(RecipeType<T> type, List<T> recipes) { this.recipes.put(type, recipes); }

    public <T> void addIngredientInfo(T ingredient, Class<T> type, Component... descriptionComponents) {
        info.put(ingredient, List.of(descriptionComponents));
    }

    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(ingredient);
    }

    public IDrawable createBlankDrawable(int width, int height) { return new Blank(width, height); }

    /**
     * A blank 16 by 16 square that draws nothing, where JEI's drawable renders the stack.
     */
    public IDrawable createDrawableItemStack(ItemStack stack) { return new Blank(16, 16); }

    public record Blank(int getWidth, int getHeight) implements IDrawable {
        public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {}
    }

    /** A recipe's layout: the slots that the category's setRecipe adds. */
    public static class Layout implements IRecipeLayoutBuilder {
        public final List<Slot> slots = new ArrayList<>();

        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }
    }

    public static class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x, y;
        public final List<ItemStack> items = new ArrayList<>();
        public IDrawable background;
        public int backgroundX, backgroundY;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public IRecipeSlotBuilder setBackground(IDrawable background, int xOffset, int yOffset) {
            this.background = background;
            backgroundX = xOffset;
            backgroundY = yOffset;
            return this;
        }

        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            items.addAll(ingredient.getItems());
            return this;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            items.add(stack);
            return this;
        }
    }
}
