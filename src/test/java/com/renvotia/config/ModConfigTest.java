/*
 * Checks that the common config file in the config directory is read at load, and how a missing or
 * partly invalid file is treated. The BeforeAll hook writes the file before StandInLoader.load()
 * because the config is read during load. The second test points configDir at a fresh directory
 * and calls ModConfig.register() directly.
 */
package com.renvotia.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvotia.init.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModConfigTest {

    @BeforeAll
    static void startWithAConfigFile() throws Exception {
        // configDir is a static field, so every later register call reads and writes under
        // whatever directory was set last.
        ModLoadingContext.configDir = Files.createTempDirectory("config");
        Files.writeString(ModLoadingContext.configDir.resolve("renvotia-common.toml"),
                "[mace]\nenableSmashAttack = false\n[balance]\nmaceDurability = 250\n");
        StandInLoader.load();
    }

    @Test
    void startReadsTheConfigFile() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        LivingEntity mob = new LivingEntity(null, level);
        ItemStack mace = new ItemStack(ModItems.MACE.get());
        // 250 comes from the file instead of the default 500. With enableSmashAttack false in the
        // file, the hit made after setting f_19789_ to 10 leaves the mob at 20 health.
        assertEquals(250, mace.m_41776_());
        player.f_19789_ = 10;
        ModItems.MACE.get().m_7579_(mace, mob, player);
        assertEquals(20, mob.getHealth());
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndBadValuesKeepTheirDefault() throws Exception {
        ModLoadingContext.configDir = Files.createTempDirectory("config");
        Path file = ModLoadingContext.configDir.resolve("renvotia-common.toml");
        ModConfig.register();
        String written = Files.readString(file);
        // With no file present, register writes one containing the comments and the default
        // maceDurability of 500, and enableSmashAttack reads as true.
        assertTrue(written.contains("#Maximum durability of the mace.") && written.contains("maceDurability = 500"), written);
        assertEquals(true, ModConfig.COMMON.enableSmashAttack.get());

        // maceDurability 0 and the string value for maceEnchantability are rejected and keep their
        // defaults of 500 and 15. The valid freezingProcessingTime of 60 in the same file is still
        // applied.
        Files.writeString(file, "[balance]\nmaceDurability = 0\nmaceEnchantability = \"high\"\n[freezing]\nfreezingProcessingTime = 60\n");
        ModConfig.register();
        assertEquals(500, ModConfig.COMMON.maceDurability.get());
        assertEquals(15, ModConfig.COMMON.maceEnchantability.get());
        assertEquals(60, ModConfig.COMMON.freezingProcessingTime.get());
    }
}
