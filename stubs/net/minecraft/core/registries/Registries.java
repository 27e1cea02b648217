// Stand-in for Minecraft's Registries: the keys of the registries in ForgeRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class Registries {
    public static final ResourceKey<Registry<Enchantment>> f_256762_ = ForgeRegistries.ENCHANTMENTS.key;
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = ForgeRegistries.SOUND_EVENTS.key;
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ForgeRegistries.CREATIVE_MODE_TABS.key;
    public static final ResourceKey<Registry<RecipeType<?>>> f_256954_ = ForgeRegistries.RECIPE_TYPES.key;
}
