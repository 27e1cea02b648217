/*
 * Defines the JEI page for freezing recipes: setRecipe puts the recipe's ingredient in a left
 * input slot and its result in a right output slot, and draw fills the space between them with
 * Create's shadow, light and arrow textures, a spinning fan model, the fan casing and the catalyst
 * block, all at one scale. The recipe type and UID come from RenvoTiaJEIPlugin constants, which is
 * how JEI matches the recipes that plugin registers to this layout.
 */
package com.renvotia.integration.jei;

import com.renvotia.recipe.FreezingRecipe;
import com.mojang.math.Axis;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.compat.jei.category.animations.AnimatedKinetics;
import com.simibubi.create.foundation.gui.AllGuiTextures;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.createmod.catnip.gui.element.GuiGameElement;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * JEI category for freezing recipes.
 * Shows input item → catalyst block → encased fan → output item.
 */
public class FreezingCategory implements IRecipeCategory<FreezingRecipe> {

    /**
     * Same value as the plugin's FREEZING_UID, so this category's identifier and the recipe type
     * the plugin registers recipes under stay identical.
     */
    public static final ResourceLocation UID = RenvoTiaJEIPlugin.FREEZING_UID;

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slot;
    private final Component title;

    /**
     * Shared by all three models drawn in draw, so the inner fan, its casing and the catalyst
     * block line up at the same size.
     */
    private static final int SCALE = 24;

    public FreezingCategory(IGuiHelper guiHelper) {
        // A blank 170 by 78 area; every texture, model and slot position below is placed inside
        // these bounds, e.g. the output slot frame at x 140 ends at 158, short of the 170 edge.
        background = guiHelper.createBlankDrawable(170, 78);
        slot = new CreateSlotDrawable(AllGuiTextures.JEI_SLOT, 18, 18);
        // Uses the same block that MaceFreezingFanType.isValidAt requires, so the tab icon shows
        // the fan's catalyst.
        icon = guiHelper.createDrawableItemStack(new ItemStack(Blocks.f_152499_));
        title = Component.m_237115_("jei.renvotia.category.freezing");
    }

    @Override
    public RecipeType<FreezingRecipe> getRecipeType() {
        return RenvoTiaJEIPlugin.FREEZING_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    /**
     * The 18 by 18 slot frame is drawn at -1,-1 from each slot so it surrounds the 16-pixel item;
     * input sits at x 21 and output at x 141 on row y 48, on either side of the arrow drawn from x
     * 54.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FreezingRecipe recipe, IFocusGroup focuses) {
        // Input slot (left)
        builder.addSlot(RecipeIngredientRole.INPUT, 21, 48)
                .setBackground(slot, -1, -1)
                .addIngredients(recipe.getIngredient());

        // Output slot (right)
        builder.addSlot(RecipeIngredientRole.OUTPUT, 141, 48)
                .setBackground(slot, -1, -1)
                .addItemStack(recipe.getResult());
    }

    @Override
    public void draw(FreezingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics,
                     double mouseX, double mouseY) {
        guiGraphics.m_280168_().m_85836_();

        // Shadow, light and arrow beneath the fan
        AllGuiTextures.JEI_SHADOW.render(guiGraphics, 46, 29);
        AllGuiTextures.JEI_LIGHT.render(guiGraphics, 65, 39);
        AllGuiTextures.JEI_LONG_ARROW.render(guiGraphics, 54, 51);

        // Moves the origin to where the models are drawn, then tilts by -12.5 degrees about one
        // axis and by 22.5 degrees (90/4) about another, so the blocks show at an angle instead of
        // flat.
        guiGraphics.m_280168_().m_252880_(56, 33, 0);
        guiGraphics.m_280168_().m_252781_(Axis.f_252529_.m_252977_(-12.5f));
        guiGraphics.m_280168_().m_252781_(Axis.f_252436_.m_252977_(90 / 4f));

        // Spinning inner fan
        GuiGameElement.of(AllPartialModels.ENCASED_FAN_INNER)
                .rotateBlock(180, 0, AnimatedKinetics.getCurrentAngle() * 16)
                .scale(SCALE)
                .lighting(AnimatedKinetics.DEFAULT_LIGHTING)
                .render(guiGraphics);

        // Encased fan block (orientation flipped)
        GuiGameElement.of(getEncasedFanState())
                .rotateBlock(0, 180, 0)
                .atLocal(0, 0, 0)
                .scale(SCALE)
                .lighting(AnimatedKinetics.DEFAULT_LIGHTING)
                .render(guiGraphics);

        // Catalyst block in front of the fan (what makes the fan "valid")
        GuiGameElement.of(Blocks.f_152499_.m_49966_())
                .scale(SCALE)
                .atLocal(0, 0, 2)
                .lighting(AnimatedKinetics.DEFAULT_LIGHTING)
                .render(guiGraphics);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Get Create's encased fan block state via the registry. Looks up
     * create:encased_fan; falls back to air if absent.
     */
    private static BlockState getEncasedFanState() {
        // When the create:encased_fan key resolves to null or to air, air is returned, so draw
        // renders an empty block in place of the casing rather than failing.
        Block encasedFan = BuiltInRegistries.f_256975_
                .m_7745_(new ResourceLocation("create", "encased_fan"));
        if (encasedFan == null || encasedFan == Blocks.f_50016_) {
            return Blocks.f_50016_.m_49966_();
        }
        return encasedFan.m_49966_();
    }
}
