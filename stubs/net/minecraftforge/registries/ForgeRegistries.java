// Stand-in for Forge's ForgeRegistries, with the vanilla registries the mod fills; the loader fills them in this order.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only these ten registries exist here, while Forge's class has many more.
 */
public class ForgeRegistries {
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>("sound_event");
    public static final Registry<Block> BLOCKS = new Registry<>("block");
    public static final Registry<Item> ITEMS = new Registry<>("item");
    public static final Registry<MenuType<?>> MENU_TYPES = new Registry<>("menu");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new Registry<>("block_entity_type");
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>("entity_type");
    public static final Registry<Enchantment> ENCHANTMENTS = new Registry<>("enchantment");
    public static final Registry<RecipeType<?>> RECIPE_TYPES = new Registry<>("recipe_type");
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new Registry<>("recipe_serializer");
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>("creative_mode_tab");
}
