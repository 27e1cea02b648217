/*
 * Runs the cryo station's freezing: a two-slot item handler holds input in slot 0 and output in
 * slot 1, with a progress counter and a target time. serverTick runs every server tick. While
 * powder snow touches any face, an idle station looks up a freezing recipe for its input and
 * counts up to that recipe's processing time. It then places the result in the output and consumes
 * one input, and losing the snow resets the count. The block feeds it through insertItem and
 * extractResult, other code reaches the same handler through the item-handler capability, and the
 * items and progress are saved to NBT and sent to clients.
 */
package com.renvotia.block;

import com.renvotia.init.ModBlockEntities;
import com.renvotia.recipe.FreezingRecipe;
import com.renvotia.recipe.ModRecipeTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CryoStationBlockEntity extends BlockEntity {
    private static final String KEY_PROGRESS = "Progress";
    private static final String KEY_MAX_PROGRESS = "MaxProgress";
    private static final String KEY_INVENTORY = "Inventory";
    
    private int progress = 0;
    private int maxProgress = 0;
    
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            // Every slot change marks the entity as changed, so the new contents get saved.
            m_6596_();
        }
        
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Every insert into slot 1 is refused, including those made through the capability,
            // while extraction from it stays allowed.
            if (slot == 1) return false; // Output slot
            // Without a level there is no recipe manager to ask, so any stack is accepted.
            if (CryoStationBlockEntity.this.f_58857_ == null) return true;
            
            // The stack is wrapped in a one-slot container so the recipe manager can be asked
            // whether any freezing recipe matches it.
            SimpleContainer container = new SimpleContainer(stack);
            Optional<FreezingRecipe> recipe = CryoStationBlockEntity.this.f_58857_.m_7465_()
                    .m_44015_(ModRecipeTypes.FREEZING_TYPE.get(), container, CryoStationBlockEntity.this.f_58857_);
            return recipe.isPresent();
        }
    };
    /**
     * One lazy wrapper is given to every capability caller and is invalidated together with the
     * caps.
     */
    private final LazyOptional<IItemHandler> itemHandlerLazy = LazyOptional.of(() -> itemHandler);
    
    public CryoStationBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CRYO_STATION.get(), pos, state);
    }
    
    public static void serverTick(Level level, BlockPos pos, BlockState state, CryoStationBlockEntity be) {
        if (level.f_46443_) return;
        
        // Check for adjacent powder snow
        boolean hasPowderSnow = false;
        // All six directions are checked, so snow above or below the station counts as well as
        // snow at its sides.
        for (Direction dir : Direction.values()) {
            if (level.m_8055_(pos.m_121945_(dir)).m_60713_(Blocks.f_152499_)) {
                hasPowderSnow = true;
                break;
            }
        }
        
        if (!hasPowderSnow) {
            // Reset progress without snow
            if (be.progress > 0) {
                be.progress = 0;
                be.maxProgress = 0;
                be.m_6596_();
            }
            return;
        }
        
        // Check recipe
        if (be.maxProgress == 0 && !be.itemHandler.getStackInSlot(0).m_41619_()) {
            ItemStack input = be.itemHandler.getStackInSlot(0);
            SimpleContainer container = new SimpleContainer(input);
            Optional<FreezingRecipe> recipe = level.m_7465_()
                    .m_44015_(ModRecipeTypes.FREEZING_TYPE.get(), container, level);
            
            if (recipe.isPresent()) {
                be.maxProgress = recipe.get().getProcessingTime();
                be.progress = 0;
                be.m_6596_();
            }
        }
        
        // With a processing time of 100, progress counts 1 to 100 and the item finishes on the
        // hundredth tick that has snow.
        if (be.maxProgress > 0) {
            be.progress++;
            if (be.progress >= be.maxProgress) {
                // Complete
                ItemStack input = be.itemHandler.getStackInSlot(0);
                SimpleContainer container = new SimpleContainer(input);
                // The lookup is repeated because the input may have been swapped or removed during
                // the cycle. With no match, the cycle ends without output and without consuming
                // anything.
                Optional<FreezingRecipe> recipe = level.m_7465_()
                        .m_44015_(ModRecipeTypes.FREEZING_TYPE.get(), container, level);
                
                if (recipe.isPresent()) {
                    ItemStack result = recipe.get().m_8043_(level.m_9598_());
                    ItemStack outputSlot = be.itemHandler.getStackInSlot(1);
                    
                    if (outputSlot.m_41619_()) {
                        be.itemHandler.setStackInSlot(1, result.m_41777_());
                    } else if (ItemHandlerHelper.canItemStacksStack(outputSlot, result)
                            && outputSlot.m_41613_() + result.m_41613_() <= outputSlot.m_41741_()) {
                        // This grows the slot's stack directly rather than going through
                        // setStackInSlot. The m_6596_ call at the end of the cycle marks the
                        // change.
                        outputSlot.m_41769_(result.m_41613_());
                    } else {
                        // Output blocked
                        be.progress = 0;
                        be.maxProgress = 0;
                        be.m_6596_();
                        return;
                    }
                    
                    // Exactly one input item is used per result, whatever the result's count.
                    input.m_41774_(1);
                    if (input.m_41619_()) {
                        // The emptied stack is replaced through setStackInSlot so the handler's
                        // change callback fires.
                        be.itemHandler.setStackInSlot(0, ItemStack.f_41583_);
                    }
                }
                
                // This point is reached after a result and also when the recipe no longer matched,
                // so every completed cycle leaves the station idle.
                be.progress = 0;
                be.maxProgress = 0;
                be.m_6596_();
            }
        }
    }
    
    /**
     * Returns true when at least one item went in, with the caller's stack shrunk to the part that
     * did not fit. Returns false, leaving the caller's stack untouched, when the input refused
     * everything, such as an item with no recipe or a full slot.
     */
    public boolean insertItem(ItemStack stack) {
        // A copy goes in, since the handler may keep the stack it is given and the held one shrinks below.
        ItemStack remaining = itemHandler.insertItem(0, stack.m_41777_(), false);
        // For example, holding 16 items with room for 10 leaves 6 remaining, so the held stack is
        // set to 6.
        if (remaining.m_41613_() < stack.m_41613_()) {
            stack.m_41764_(remaining.m_41613_());
            m_6596_();
            return true;
        }
        return false;
    }
    
    public ItemStack extractResult() {
        // The amount is capped by what the output slot holds; with an empty slot the result is an
        // empty stack.
        return itemHandler.extractItem(1, 64, false);
    }
    
    public int getProgress() {
        return progress;
    }
    
    public int getMaxProgress() {
        return maxProgress;
    }
    
    public boolean isProcessing() {
        // True only from the start of a cycle until the tick it completes.
        return maxProgress > 0 && progress < maxProgress;
    }
    
    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Every side gets the same handler, so automation can insert and extract through any
            // face, while the output slot still refuses inserts.
            return itemHandlerLazy.cast();
        }
        return super.getCapability(cap, side);
    }
    
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the lazy optional tells everyone holding it that the handler is no longer
        // usable once the entity's caps are invalidated.
        itemHandlerLazy.invalidate();
    }
    
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_(KEY_INVENTORY, itemHandler.serializeNBT());
        tag.m_128405_(KEY_PROGRESS, progress);
        tag.m_128405_(KEY_MAX_PROGRESS, maxProgress);
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_(KEY_INVENTORY));
        // Missing keys read as 0, so a tag without progress data loads as an idle station.
        progress = tag.m_128451_(KEY_PROGRESS);
        maxProgress = tag.m_128451_(KEY_MAX_PROGRESS);
    }
    
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The update packet is built from the update tag below.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
    
    @Override
    public CompoundTag m_5995_() {
        // The update tag is the entity's saved data, so clients receive both the inventory and the
        // progress.
        return m_187482_();
    }
}
