// Stand-in for Minecraft's Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** Merges into stacks of the same item first, then fills the first free slot. */
    public void m_150079_(ItemStack stack) {
        for (ItemStack s : items) {
            if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, stack)) {
                int moved = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        int free = items.indexOf(ItemStack.f_41583_);
        if (!stack.m_41619_() && free >= 0) {
            items.set(free, stack.m_41777_());
            stack.m_41764_(0);
        }
    }
}
