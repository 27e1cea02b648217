/*
 * Checks the Create fan processing type registered as renvotia:freezing and the JEI plugin's
 * freezing category. BeforeAll loads once and caches the fan read from Create's registry.
 * fanRegistrationFollowsTheConfig registers a new instance, but the static fan keeps the first
 * one. The fan tests cover where it applies, how it turns inputs into outputs, its air colour and
 * particles, and its effect on entities. The JEI test covers the category, recipes, catalysts,
 * info pages, slot layout and drawing.
 */
package com.renvotia.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvotia.config.ModConfig;
import com.renvotia.init.ModItems;
import com.renvotia.integration.jei.CreateSlotDrawable;
import com.renvotia.integration.jei.RenvoTiaJEIPlugin;
import com.renvotia.recipe.FreezingRecipe;
import com.renvotia.recipe.ModRecipeTypes;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessingType;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.StandInJeiRuntime;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreateAndJeiTest {
    static final ResourceLocation FREEZING = new ResourceLocation("renvotia", "freezing");
    static FanProcessingType fan;
    /**
     * A new level comes with each test instance, and JUnit creates one instance per test method by
     * default.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() {
        StandInLoader.load();
        fan = CreateBuiltInRegistries.FAN_PROCESSING_TYPE.m_7745_(FREEZING);
    }

    @Test
    void fanFreezesRecipeInputsOverPowderSnow() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // The fan applies only where the block from Blocks.f_152499_ sits at the position, and its
        // priority is 100.
        assertFalse(fan.isValidAt(level, pos));
        level.m_7731_(pos, Blocks.f_152499_.m_49966_(), 3);
        assertTrue(fan.isValidAt(level, pos));
        assertEquals(100, fan.getPriority());

        ItemStack heated = new ItemStack(ModItems.HEAVY_CORE_HEATED.get(), 3), rod = new ItemStack(ModItems.BREEZE_ROD.get());
        assertTrue(fan.canProcess(heated, level));
        // A recipe input is converted as one stack with its count kept: 3 heated cores become one
        // stack of 3 heavy cores. A non-input is refused, and process returns a list equal to one
        // holding that stack.
        List<ItemStack> out = fan.process(heated, level);
        assertEquals(1, out.size());
        assertSame(ModItems.HEAVY_CORE.get(), out.get(0).m_41720_());
        assertEquals(3, out.get(0).m_41613_());
        assertFalse(fan.canProcess(rod, level));
        assertEquals(List.of(rod), fan.process(rod, level));
    }

    @Test
    void fanRegistrationFollowsTheConfig() {
        // With integration disabled, init leaves the loaded registration in place. With it
        // enabled, init registers a new instance under the same id.
        ModConfig.COMMON.enableCreateIntegration.set(false);
        CreateCompat.init();
        assertSame(fan, CreateBuiltInRegistries.FAN_PROCESSING_TYPE.m_7745_(FREEZING));
        ModConfig.COMMON.enableCreateIntegration.set(true);
        CreateCompat.init();
        assertNotSame(fan, CreateBuiltInRegistries.FAN_PROCESSING_TYPE.m_7745_(FREEZING));
    }

    @Test
    void fanColoursTheAirAndSpawnsSinkingParticles() {
        List<Object> seen = new ArrayList<>();
        fan.morphAirFlow(new FanProcessingType.AirFlowParticleAccess() {
            public void setColor(int color) { seen.add(color); }

            public void setAlpha(float alpha) { seen.add(alpha); }

            public void spawnExtraParticle(ParticleOptions options, float speedMultiplier) {}
        }, new RandomSource());
        // The callbacks record exactly one colour and then an alpha of 1.0, in that order.
        assertEquals(List.of(0x6FC8FF, 1.0F), seen);

        // Spawning at (1, 2, 3) adds one particle of ParticleTypes.f_175821_. Element 2 of its
        // record must be 2.25 and element 5 must be -0.05.
        fan.spawnProcessingParticles(level, new Vec3(1, 2, 3));
        assertEquals(1, level.particles.size());
        Object[] particle = level.particles.get(0);
        assertSame(ParticleTypes.f_175821_, particle[0]);
        assertEquals(2.25, (double) particle[2], 1e-9);
        assertEquals(-0.05, (double) particle[5], 1e-9);
    }

    @Test
    void fanSlowsFreezesAndHurtsLivingEntitiesOnly() {
        LivingEntity mob = new LivingEntity(null, level);
        // f_19797_ decides whether a call also hurts. At 1 the mob is slowed and m_146888_ reads
        // 6, and thirty more calls stop it at 140. Damage falls at 40, taking one point, but not
        // at 41.
        mob.f_19797_ = 1;
        fan.affectEntity(mob, level);
        assertTrue(mob.m_21023_(MobEffects.f_19597_));
        assertEquals(6, mob.m_146888_());
        for (int i = 0; i < 30; i++) fan.affectEntity(mob, level);
        assertEquals(140, mob.m_146888_());
        assertEquals(20, mob.getHealth());
        mob.f_19797_ = 40;
        fan.affectEntity(mob, level);
        assertEquals(19, mob.getHealth());
        mob.f_19797_ = 41;
        fan.affectEntity(mob, level);
        assertEquals(19, mob.getHealth());

        // A plain Entity and a living entity in a client-side Level are both left with m_146888_
        // at 0.
        Entity thing = new Entity(null, level);
        fan.affectEntity(thing, level);
        assertEquals(0, thing.m_146888_());
        LivingEntity onClient = new LivingEntity(null, new Level(true));
        fan.affectEntity(onClient, onClient.m_9236_());
        assertEquals(0, onClient.m_146888_());
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsTheFreezingCategoryRecipesCatalystsAndInfo() {
        StandInJeiRuntime jei = StandInLoader.JEI;
        // Exactly one category is registered. It is keyed by renvotia:freezing and has a 170 by 78
        // background.
        assertEquals(1, jei.categories.size());
        IRecipeCategory<FreezingRecipe> category = (IRecipeCategory<FreezingRecipe>) jei.categories.get(0);
        assertEquals(FREEZING, category.getRecipeType().uid());
        assertEquals("jei.renvotia.category.freezing", category.getTitle().key());
        assertEquals(List.of(170, 78), List.of(category.getBackground().getWidth(), category.getBackground().getHeight()));
        // JEI must hold the full list of freezing recipes from Level.RECIPES. The catalysts must
        // be, in order, the block from Blocks.f_152499_ and Create's encased_fan.
        List<FreezingRecipe> recipes = Level.RECIPES.m_44013_(ModRecipeTypes.FREEZING_TYPE.get());
        assertEquals(recipes, jei.recipes.get(RenvoTiaJEIPlugin.FREEZING_RECIPE_TYPE));
        List<ItemStack> catalysts = jei.catalysts.get(RenvoTiaJEIPlugin.FREEZING_RECIPE_TYPE);
        assertEquals(List.of(Blocks.f_152499_, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("create", "encased_fan"))),
                catalysts.stream().map(stack -> ((BlockItem) stack.m_41720_()).getBlock()).toList());
        // There are seven info pages, and the first line key of each matches
        // jei.renvotia.<word>.desc.
        assertEquals(7, jei.info.size());
        for (List<Component> page : jei.info.values()) assertTrue(page.get(0).key().matches("jei\\.renvotia\\.\\w+\\.desc"));

        StandInJeiRuntime.Layout layout = new StandInJeiRuntime.Layout();
        // setRecipe gets null focuses. Both slot frames are CreateSlotDrawable, 18 by 18, drawn at
        // offset -1, -1 from the slot position. The input sits at (21, 48) and the output at (141,
        // 48).
        category.setRecipe(layout, recipes.get(0), null);
        assertEquals(2, layout.slots.size());
        for (StandInJeiRuntime.Slot slot : layout.slots) {
            assertInstanceOf(CreateSlotDrawable.class, slot.background);
            assertEquals(List.of(18, 18, -1, -1), List.of(slot.background.getWidth(), slot.background.getHeight(), slot.backgroundX, slot.backgroundY));
        }
        StandInJeiRuntime.Slot in = layout.slots.get(0), out = layout.slots.get(1);
        assertEquals(List.of(RecipeIngredientRole.INPUT, 21, 48), List.of(in.role, in.x, in.y));
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 141, 48), List.of(out.role, out.x, out.y));
        assertSame(ModItems.HEAVY_CORE_HEATED.get(), in.items.get(0).m_41720_());
        assertSame(ModItems.HEAVY_CORE.get(), out.items.get(0).m_41720_());

        GuiGraphics graphics = new GuiGraphics();
        // After drawing the category and one slot frame, the depth read through m_280168_ must be
        // 0, so every push made while drawing is matched by a pop.
        category.draw(recipes.get(0), null, graphics, 0, 0);
        in.background.draw(graphics, -1, -1);
        assertEquals(0, graphics.m_280168_().depth());
    }
}
