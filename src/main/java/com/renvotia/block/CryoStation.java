/*
 * Defines the cryo station block, which creates a CryoStationBlockEntity at its position and draws
 * its normal model. A right-click with an item tries to push the held stack into the entity's
 * input. A right-click with an empty hand moves whatever the output slot holds into the player's
 * inventory. Ticking is attached only on the server, where every tick forwards to
 * CryoStationBlockEntity.serverTick.
 */
package com.renvotia.block;

import com.renvotia.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class CryoStation extends BaseEntityBlock {
    public CryoStation(BlockBehaviour.Properties properties) {
        super(properties);
    }
    
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CryoStationBlockEntity(pos, state);
    }
    
    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to an invisible render shape, so MODEL is needed for the
        // block's model to be drawn.
        return RenderShape.MODEL;
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client the click simply reports success and touches no items; every inventory
        // change happens on the server and reaches clients through the block entity's update data.
        if (level.f_46443_) {
            return InteractionResult.m_19078_(level.f_46443_);
        }
        
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof CryoStationBlockEntity cryo) {
            ItemStack held = player.m_21120_(hand);
            if (!held.m_41619_()) {
                // insertItem shrinks the held stack in place. It returns false when nothing fit,
                // for example with no matching freezing recipe, and the click then falls through
                // to PASS.
                if (cryo.insertItem(held)) {
                    return InteractionResult.m_19078_(level.f_46443_);
                }
            } else {
                // With an empty hand the output slot is emptied, up to 64 items at once. If it was
                // already empty, the click passes.
                ItemStack extracted = cryo.extractResult();
                if (!extracted.m_41619_()) {
                    player.m_150109_().m_150079_(extracted);
                    return InteractionResult.m_19078_(level.f_46443_);
                }
            }
        }
        
        return InteractionResult.PASS;
    }
    
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // Returning null on the client means the entity never ticks there.
        if (level.f_46443_) {
            return null;
        }
        // The ticker is only matched to CRYO_STATION entities.
        return m_152132_(blockEntityType, ModBlockEntities.CRYO_STATION.get(), 
                (level1, pos, blockState, blockEntity) -> CryoStationBlockEntity.serverTick(level1, pos, blockState, blockEntity));
    }
}
