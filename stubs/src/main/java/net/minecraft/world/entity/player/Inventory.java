// Stand-in for Minecraft's Inventory (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// The 36 main slots only (0-8 the hotbar); armour and the off hand are not kept here.
public class Inventory implements Container {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    // Merges into stacks of the same item and tag first (the selected slot first), then fills empty
    // slots; the given stack keeps what did not fit. True if anything was taken.
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        if (stack.m_41619_()) {
            return false;
        }
        mergeInto(f_35977_, stack);
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            mergeInto(i, stack);
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41620_(Math.min(stack.m_41613_(), maxFor(stack))));
            }
        }
        return stack.m_41613_() < before;
    }

    private void mergeInto(int slot, ItemStack stack) {
        ItemStack present = items.get(slot);
        if (!present.m_41619_() && ItemStack.m_150942_(present, stack)) {
            int moved = Math.min(stack.m_41613_(), maxFor(present) - present.m_41613_());
            if (moved > 0) {
                present.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
    }

    private int maxFor(ItemStack stack) {
        return Math.min(stack.m_41741_(), m_6893_());
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int index) {
        return items.get(index);
    }

    @Override
    public ItemStack m_8016_(int index) {
        ItemStack present = items.get(index);
        items.set(index, ItemStack.f_41583_);
        return present;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        // Indexes 36 and up throw here; vanilla also takes armour and off-hand slots.
        items.set(index, stack);
    }

    /**
     * Does nothing here; vanilla counts the change.
     */
    @Override
    public void m_6596_() {
    }
}
