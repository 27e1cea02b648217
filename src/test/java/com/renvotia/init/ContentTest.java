/*
 * Checks content the mod adds once the loader has run: the creative tab, the single villager trade
 * and the conflict detector's output. It also checks that every translation key in use has text in
 * en_us.json and every sound event lists existing .ogg files, plus the heavy core blocks' shape
 * and tooltips. StandInLoader.load() runs once in BeforeAll, so all tests share one set of
 * registries. The conflict test leaves othermod:mace registered and resets the warning flag in
 * finally.
 */
package com.renvotia.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvotia.config.ModConfig;
import com.renvotia.util.ConflictDetector;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContentTest {

    @BeforeAll
    static void load() {
        StandInLoader.load();
    }

    /**
     * Parses a classpath resource as a JSON object. A missing resource gives a null stream, and
     * the reader throws.
     */
    static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(ContentTest.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    @Test
    void creativeTabListsTheModItemsInOrder() {
        var tab = ModCreativeTab.TAB.get();
        assertEquals("itemGroup.renvotia", tab.title().key());
        assertSame(ModItems.MACE.get(), tab.icon().m_41720_());
        // The tab's contents must list exactly these eight items, in this order, and nothing else.
        assertEquals(List.of(ModItems.MACE.get(), ModItems.BREEZE_ROD.get(), ModItems.WIND_CHARGE.get(), ModItems.BROKEN_HEAVY_CORE.get(),
                        ModItems.HEAVY_CORE_SLICE.get(), ModItems.HEAVY_CORE_HEATED.get(), ModItems.HEAVY_CORE.get(), ModItems.CRYO_STATION.get()),
                tab.buildContents().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void namedProfessionOffersABrokenHeavyCoreAtLevelFour() {
        // Trades are keyed by profession and then by level. Level 4 of VillagerProfession.f_35589_
        // must hold exactly one listing.
        Map<Integer, List<VillagerTrades.ItemListing>> trades = StandInLoader.TRADES.get(VillagerProfession.f_35589_);
        assertEquals(1, trades.get(4).size());
        // The listing is asked for its offer with null arguments. It must cost 64 of
        // Items.f_42616_, give one broken heavy core, and allow 12 uses with 5 xp and a price
        // multiplier of 0.05.
        MerchantOffer offer = trades.get(4).get(0).getOffer(null, null);
        assertSame(Items.f_42616_, offer.cost().m_41720_());
        assertEquals(64, offer.cost().m_41613_());
        assertSame(ModItems.BROKEN_HEAVY_CORE.get(), offer.result().m_41720_());
        assertEquals(List.of(12, 5, 0.05F), List.of(offer.maxUses(), offer.xp(), offer.priceMultiplier()));
        // Every other profession and level list must be empty, so the mod adds no other trade.
        StandInLoader.TRADES.forEach((profession, lists) -> lists.forEach((level, list) ->
                assertEquals(profession == VillagerProfession.f_35589_ && level == 4 ? 1 : 0, list.size())));
    }

    @Test
    void conflictCheckWarnsPerOtherNamespace() {
        // System.err is swapped for a buffer so the detector's output can be read. finally
        // restores it and turns warnings back on, because both are global and shared with the
        // other tests.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            ConflictDetector.check();
            assertTrue(log.toString().contains("No registry conflicts detected"), log.toString());
            log.reset();
            // Registering the same path under another namespace triggers the warning, which names
            // the local path and the foreign id.
            Registry.m_122965_(ForgeRegistries.ITEMS, new ResourceLocation("othermod", "mace"), new Item(new Item.Properties()));
            ConflictDetector.check();
            assertTrue(log.toString().contains("CONFLICT: mace conflicts with othermod:mace"), log.toString());
            log.reset();
            // With warnings off, the detector writes nothing at all, not even the all-clear line.
            ModConfig.COMMON.enableConflictWarnings.set(false);
            ConflictDetector.check();
            assertEquals("", log.toString());
        } finally {
            System.setErr(err);
            ModConfig.COMMON.enableConflictWarnings.set(true);
        }
    }

    @Test
    void everyKeyHasATextAndEverySoundAFile() {
        JsonObject lang = json("/assets/renvotia/lang/en_us.json"), sounds = json("/assets/renvotia/sounds.json");
        // Keys start with the tab title. For each renvotia item they add its tooltip keys and its
        // name key, with a block. prefix for a BlockItem and item. otherwise. Then come each
        // enchantment, the entity, the JEI category title and every line of every JEI info page.
        List<String> keys = new ArrayList<>(List.of(ModCreativeTab.TAB.get().title().key()));
        for (Map.Entry<ResourceKey<Item>, Item> item : ForgeRegistries.ITEMS.getEntries()) {
            if (!item.getKey().m_135782_().m_135827_().equals("renvotia")) continue;
            List<Component> tooltip = new ArrayList<>();
            item.getValue().m_7373_(new ItemStack(item.getValue()), null, tooltip, null);
            tooltip.forEach(line -> keys.add(line.key()));
            keys.add((item.getValue() instanceof BlockItem ? "block." : "item.") + "renvotia." + item.getKey().m_135782_().m_135815_());
        }
        ForgeRegistries.ENCHANTMENTS.getEntries().forEach(e -> keys.add("enchantment.renvotia." + e.getKey().m_135782_().m_135815_()));
        keys.add("entity.renvotia.wind_charge");
        keys.add(StandInLoader.JEI.categories.get(0).getTitle().key());
        StandInLoader.JEI.info.values().forEach(page -> page.forEach(line -> keys.add(line.key())));
        for (String key : keys) assertTrue(lang.has(key), key);

        // For each sound event, its path selects an entry in sounds.json. Each file there is a
        // resource id, and only its path is used to find a .ogg under assets/renvotia/sounds.
        ForgeRegistries.SOUND_EVENTS.getEntries().forEach(sound -> {
            JsonObject entry = sounds.getAsJsonObject(sound.getKey().m_135782_().m_135815_());
            entry.getAsJsonArray("sounds").forEach(file -> assertNotNull(ContentTest.class.getResource(
                    "/assets/renvotia/sounds/" + new ResourceLocation(file.getAsString()).m_135815_() + ".ogg"), file.toString()));
        });
    }

    @Test
    void heavyCoresAreHalfHeightCentredBlocksWithTooltipItems() {
        for (var pair : List.of(List.of(ModBlocks.HEAVY_CORE, ModItems.HEAVY_CORE), List.of(ModBlocks.HEAVY_CORE_HEATED, ModItems.HEAVY_CORE_HEATED))) {
            Block block = (Block) pair.get(0).get();
            BlockItem item = (BlockItem) pair.get(1).get();
            // The shape spans 0.25 to 0.75 on x and z and 0 to 0.5 in height: half a block tall
            // and centred. The shape call receives nulls for everything but the state.
            assertEquals(new AABB(0.25, 0, 0.25, 0.75, 0.5, 0.75), block.m_5940_(block.m_49966_(), null, null, null).bounds());
            assertSame(block, item.getBlock());
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(new ItemStack(item), null, tooltip, null);
            // The tooltip is exactly one translatable line built from the item's registry path,
            // for example tooltip.renvotia.heavy_core.desc.
            assertEquals(List.of(Component.m_237115_("tooltip.renvotia." + pair.get(1).getId().m_135815_() + ".desc")), tooltip);
        }
    }
}
