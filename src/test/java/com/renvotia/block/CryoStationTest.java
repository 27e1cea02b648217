/*
 * Drives the cryo station block and its block entity in a level that is ticked by hand. Items go
 * in when the block is used with a held stack, progress rises each tick, and slot 0 of the
 * ITEM_HANDLER capability is the input while slot 1 is the output. setUp must run first: it places
 * the station and the block above it, then reads back the entity and its handler, which every
 * helper and test uses.
 */
package com.renvotia.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvotia.init.ModBlocks;
import com.renvotia.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CryoStationTest {
    /**
     * snow is the position one block above the station. runsNeedARecipeSnowAndRoom swaps the block
     * there to stop a run.
     */
    final BlockPos pos = new BlockPos(0, 64, 0), snow = pos.offset(0, 1, 0);
    ServerLevel level;
    Player player;
    CryoStationBlockEntity station;
    IItemHandler items;
    Item heated, core;

    @BeforeEach
    void setUp() {
        StandInLoader.load();
        heated = ModItems.HEAVY_CORE_HEATED.get();
        core = ModItems.HEAVY_CORE.get();
        level = new ServerLevel();
        player = new Player(level);
        level.m_7731_(pos, ModBlocks.CRYO_STATION.get().m_49966_(), 3);
        level.m_7731_(snow, Blocks.f_152499_.m_49966_(), 3);
        // The entity is read back only after the block is placed, so the cast depends on the
        // placement just before it.
        station = (CryoStationBlockEntity) level.m_7702_(pos);
        items = station.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
    }

    /**
     * The held stack is the same object the station draws from, so its count afterwards shows how
     * much the station took.
     */
    InteractionResult use(ItemStack held) {
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        return ModBlocks.CRYO_STATION.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
    }

    void tick(int ticks) {
        // Each loop step is one level tick, and the progress values asserted below count in these
        // ticks.
        for (int i = 0; i < ticks; i++) level.tick();
    }

    void assertSlots(int input, int output) {
        assertEquals(input, items.getStackInSlot(0).m_41613_());
        assertEquals(output, items.getStackInSlot(1).m_41613_());
    }

    @Test
    void stationFreezesWhatIsPutInAndHandsItOut() {
        // Worked case with three heated cores. The use moves all three into the input and empties
        // the held stack. Max progress is 100 (asserted in the save test), so 100 ticks finish one
        // core (2 in, 1 out) and 200 more finish the other two (0 in, 3 out).
        ItemStack held = new ItemStack(heated, 3);
        assertEquals(InteractionResult.CONSUME, use(held));
        assertSlots(3, 0);
        assertEquals(0, held.m_41613_());
        tick(100);
        assertSlots(2, 1);
        assertSame(core, items.getStackInSlot(1).m_41720_());
        tick(200);
        assertSlots(0, 3);
        // Using the station with an empty hand while output holds items also returns CONSUME. It
        // moves all three cores into the player's first inventory slot.
        assertEquals(InteractionResult.CONSUME, use(ItemStack.f_41583_));
        assertSlots(0, 0);
        assertSame(core, player.m_150109_().items.get(0).m_41720_());
        assertEquals(3, player.m_150109_().items.get(0).m_41613_());
    }

    @Test
    void runsNeedARecipeSnowAndRoom() {
        ItemStack rod = new ItemStack(ModItems.BREEZE_ROD.get());
        // An item with no freezing recipe is refused with PASS, and the held count stays 1.
        assertEquals(InteractionResult.PASS, use(rod));
        assertEquals(1, rod.m_41613_());

        use(new ItemStack(heated, 2));
        // After 50 ticks progress is 50. Replacing the block above with Blocks.f_50016_ resets
        // progress to 0 on the next tick, and 200 further ticks leave both inputs unfrozen.
        tick(50);
        assertEquals(50, station.getProgress());
        level.m_7731_(snow, Blocks.f_50016_.m_49966_(), 3);
        tick(1);
        assertEquals(0, station.getProgress());
        tick(200);
        assertSlots(2, 0);

        level.m_7731_(snow, Blocks.f_152499_.m_49966_(), 3);
        ((ItemStackHandler) items).setStackInSlot(1, new ItemStack(core, 64));
        // With the block restored but a full stack of 64 in the output, there is no room. So 100
        // ticks change nothing and isProcessing is false.
        tick(100);
        assertSlots(2, 64);
        assertFalse(station.isProcessing());
    }

    @Test
    void itemHandlerTakesOnlyRecipeInputsIntoTheInput() {
        ItemStack rod = new ItemStack(ModItems.BREEZE_ROD.get());
        // When nothing is accepted, the handler returns the very stack it was given. The output
        // slot refuses inserts and hands back the one item, and only a recipe input enters slot 0.
        assertSame(rod, items.insertItem(0, rod, false));
        assertEquals(1, items.insertItem(1, new ItemStack(heated), false).m_41613_());
        assertTrue(items.insertItem(0, new ItemStack(heated), false).m_41619_());
        assertSlots(1, 0);
        // The capability handle is taken before the block is broken, so the test can show the same
        // handle becomes absent afterwards.
        var handler = station.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
        level.m_46961_(pos, true);
        assertFalse(handler.isPresent());
    }

    @Test
    void inventoryAndProgressAreSavedLoadedAndSent() {
        use(new ItemStack(heated, 3));
        // Worked numbers: 130 ticks at 100 per item finish one core, leaving 2 inputs and progress
        // 30 of 100. A fresh entity that loads the saved tag must reproduce exactly that.
        tick(130);
        CryoStationBlockEntity loaded = new CryoStationBlockEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(station.m_187482_());
        assertEquals(30, loaded.getProgress());
        assertEquals(100, loaded.getMaxProgress());
        assertEquals(station.m_187482_(), loaded.m_187482_());
        IItemHandler loadedItems = loaded.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
        assertEquals(2, loadedItems.getStackInSlot(0).m_41613_());
        assertSame(core, loadedItems.getStackInSlot(1).m_41720_());
        // The update tag and the tag in the update packet must both equal the save tag, so clients
        // receive the same inventory and progress.
        assertEquals(station.m_187482_(), station.m_5995_());
        assertEquals(station.m_187482_(), ((ClientboundBlockEntityDataPacket) station.m_58483_()).tag());
    }
}
