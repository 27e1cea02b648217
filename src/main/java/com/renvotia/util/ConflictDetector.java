package com.renvotia.util;

import com.renvotia.RenvoTia;
import com.renvotia.config.ModConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Detects when other installed mods register items with the same path
 * as Mace Backport's items, and logs each one found.
 *
 * To disable these warnings, set enableConflictWarnings = false in config.
 */
public final class ConflictDetector {

    private ConflictDetector() {}

    /** Scans the item registry for conflicts and logs the result. */
    public static void check() {
        // Returns before scanning when warnings are off, so nothing is logged, not even the info
        // line.
        if (!ModConfig.COMMON.enableConflictWarnings.get()) return;

        List<String> conflicts = new ArrayList<>();

        // Check items
        for (Map.Entry<ResourceKey<Item>, Item> entry : ForgeRegistries.ITEMS.getEntries()) {
            ResourceLocation key = entry.getKey().m_135782_();
            // Only entries under "renvotia" drive the outer loop, so the inner scan runs once
            // per own item.
            if (!key.m_135827_().equals("renvotia")) continue;

            String name = key.m_135815_();
            // Check if another mod registered an item with this path
            for (Map.Entry<ResourceKey<Item>, Item> other : ForgeRegistries.ITEMS.getEntries()) {
                ResourceLocation otherKey = other.getKey().m_135782_();
                // Excluding "renvotia" here keeps an item from matching itself. A path shared
                // with several other namespaces adds one line per namespace.
                if (!otherKey.m_135827_().equals("renvotia")
                        && otherKey.m_135815_().equals(name)) {
                    conflicts.add(name + " conflicts with " + otherKey.m_135827_() + ":" + name);
                }
            }
        }

        // An empty list gives the single info line. Any conflict switches to warn level.
        if (!conflicts.isEmpty()) {
            RenvoTia.LOGGER.warn("=== Mace Backport: Registry Conflicts Detected ===");
            for (String conflict : conflicts) {
                RenvoTia.LOGGER.warn("  CONFLICT: {}", conflict);
            }
            RenvoTia.LOGGER.warn("If items are not appearing correctly, check your modpack for duplicate IDs.");
            RenvoTia.LOGGER.warn("You can disable this warning in config/renvotia-common.toml.");
        } else {
            RenvoTia.LOGGER.info("Mace Backport: No registry conflicts detected.");
        }
    }
}
