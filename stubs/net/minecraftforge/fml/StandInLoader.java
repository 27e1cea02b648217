// Stand-in for Forge's mod loader: loads the mod in Forge's order, once per JVM (main loads it and exits).
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.StandInJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class StandInLoader {
    /** The trade lists, levels 1 to 5, that each profession's VillagerTradesEvent handed out. */
    public static final Map<VillagerProfession, Map<Integer, List<VillagerTrades.ItemListing>>> TRADES = new HashMap<>();
    public static final StandInJeiRuntime JEI = new StandInJeiRuntime();
    private static boolean loaded;

    public static void main(String[] args) { load(); }

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader loader = StandInLoader.class.getClassLoader();
            URL modsToml = loader.getResource("META-INF/mods.toml");
            // Only the first mods entry is read; Forge loads every mod the file lists.
            Config mod = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0);
            String modId = mod.get("modId");
            // A fixed id list, not the mods actually present as in Forge.
            ModList.get().mods.addAll(List.of(modId, "minecraft", "forge", "create", "jei"));

            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(p).toString().replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
            MethodHandles.lookup().ensureInitialized(Blocks.class);
            Registry.m_122965_(ForgeRegistries.BLOCKS, new ResourceLocation("create", "encased_fan"),
                    new Block(BlockBehaviour.Properties.m_284310_()));
            classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow().getConstructor().newInstance();

            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            for (Registry<?> registry : List.copyOf(Registry.ALL.values())) modBus.post(new RegisterEvent(registry));

            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            modBus.post(setup);
            setup.queued.forEach(Runnable::run);

            // Ignores Forge's recipe conditions, and skips files whose type has no registered
            // serializer.
            for (URL data : Collections.list(loader.getResources("data"))) loadRecipes(Path.of(data.toURI()));

            for (VillagerProfession profession : VillagerProfession.ALL) {
                // Lists start empty, where Forge fills them with vanilla's trades before posting.
                Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
                for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
                MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
                TRADES.put(profession, trades);
            }

            Minecraft.m_91087_().f_91073_ = new Level(true);
            for (Class<?> c : classes) {
                // Only these three plugin hooks run; JEI calls many more.
                if (!c.isAnnotationPresent(JeiPlugin.class)) continue;
                IModPlugin plugin = (IModPlugin) c.getConstructor().newInstance();
                plugin.registerCategories(JEI);
                plugin.registerRecipes(JEI);
                plugin.registerRecipeCatalysts(JEI);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }

    /** Reads data/<ns>/recipes/<name>.json through the serializer its "type" names, as <ns>:<name>. */
    private static void loadRecipes(Path data) throws Exception {
        try (Stream<Path> files = Files.walk(data, 3)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path rel = data.relativize(p);
                String file = p.getFileName().toString();
                if (rel.getNameCount() != 3 || !rel.getName(1).toString().equals("recipes") || !file.endsWith(".json")) continue;
                JsonObject json = JsonParser.parseString(Files.readString(p)).getAsJsonObject();
                RecipeSerializer<?> serializer = json.has("type")
                        ? ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())) : null;
                if (serializer != null) {
                    ResourceLocation id = new ResourceLocation(rel.getName(0).toString(), file.substring(0, file.length() - 5));
                    Level.RECIPES.add(serializer.m_6729_(id, json));
                }
            }
        }
    }
}
