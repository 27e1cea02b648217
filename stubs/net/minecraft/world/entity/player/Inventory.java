// Stand-in for Minecraft's Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** Merges into stacks of the same item first, then fills the first free slot; Minecraft drops what is left at the player, which this stand-in leaves out. */
    public void m_150079_(ItemStack stack) {
        for (ItemStack s : items) {
            if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, stack)) {
                int moved = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (!items.get(i).m_41619_()) continue;
            items.set(i, stack.m_41777_());
            stack.m_41764_(0);
        }
    }
}
