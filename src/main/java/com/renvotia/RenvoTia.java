/*
 * Sets up the mod when the loader constructs this class: it registers the config and attaches each
 * deferred registry to the mod event bus. It records once whether the Create, Create Henry and JEI
 * mods are present, and logs the result. It also adds a common-setup listener, which starts Create
 * integration and queues a conflict check for the main thread.
 */
package com.renvotia;

import com.renvotia.config.ModConfig;
import com.renvotia.init.ModBlockEntities;
import com.renvotia.init.ModBlocks;
import com.renvotia.init.ModCreativeTab;
import com.renvotia.init.ModEnchantments;
import com.renvotia.init.ModEntities;
import com.renvotia.init.ModItems;
import com.renvotia.init.ModSounds;
import com.renvotia.integration.CreateCompat;
import com.renvotia.recipe.ModRecipeTypes;
import com.renvotia.util.ConflictDetector;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(RenvoTia.MOD_ID)
public class RenvoTia {
    public static final String MOD_ID = "renvotia";
    public static final Logger LOGGER = LogUtils.getLogger();
    
    /**
     * These flags are evaluated once, when the class loads, and are public, so other code can read
     * them instead of asking the mod list again.
     */
    public static final boolean CREATE_LOADED = ModList.get().isLoaded("create");
    public static final boolean CREATE_HENRY_LOADED = ModList.get().isLoaded("create_henry");
    public static final boolean JEI_LOADED = ModList.get().isLoaded("jei");
    
    public RenvoTia() {
        ModConfig.register();
        
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // A deferred register only registers its entries if it is attached to the mod bus while
        // the mod is being constructed, so each new registry needs a line here.
        ModItems.ITEMS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModCreativeTab.CREATIVE_TABS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModRecipeTypes.SERIALIZERS.register(modEventBus);
        ModRecipeTypes.TYPES.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        
        // The common-setup listener fires later, after the registries above have been filled.
        modEventBus.addListener(this::commonSetup);
        
        LOGGER.info("Mace Backport loaded. Create: {}, Create Henry: {}, JEI: {}", 
                CREATE_LOADED ? "YES" : "NO",
                CREATE_HENRY_LOADED ? "YES" : "NO",
                JEI_LOADED ? "YES" : "NO");
    }
    
    private void commonSetup(final FMLCommonSetupEvent event) {
        CreateCompat.init();
        // Common setup can run off the main thread, so enqueueWork defers the conflict check to
        // the main thread, while CreateCompat.init runs directly on the setup thread.
        event.enqueueWork(ConflictDetector::check);
    }
}
