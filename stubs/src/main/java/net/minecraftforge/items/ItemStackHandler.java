// Stand-in for Forge's ItemStackHandler (host program, not rebuilt): real slots holding real stacks.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Fixed-size slots of stacks that can be read, set, partly extracted and saved to or loaded from a
 * tag, with onContentsChanged called after each change. Unlike Forge's handler, there is no
 * insertItem, an out-of-range slot fails with the array's own index exception rather than Forge's
 * RuntimeException, and loading calls no onLoad hook.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    private ItemStack[] stacks;

    public ItemStackHandler(int size) {
        this.stacks = emptySlots(size);
    }

    private static ItemStack[] emptySlots(int size) {
        ItemStack[] slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.f_41583_);
        return slots;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) {
            return ItemStack.f_41583_;
        }
        ItemStack existing = stacks[slot];
        if (existing.m_41619_()) {
            return ItemStack.f_41583_;
        }
        int toExtract = Math.min(amount, existing.m_41741_());
        if (existing.m_41613_() <= toExtract) {
            if (simulate) {
                return existing.m_41777_();
            }
            stacks[slot] = ItemStack.f_41583_;
            onContentsChanged(slot);
            return existing;
        }
        if (!simulate) {
            stacks[slot] = copyWithCount(existing, existing.m_41613_() - toExtract);
            onContentsChanged(slot);
        }
        return copyWithCount(existing, toExtract);
    }

    private static ItemStack copyWithCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    // Stand-in layout: {"Size": n, "Items": {"<slot>": saved stack}} (the stand-in's tags have no lists).
    public CompoundTag serializeNBT() {
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].m_41619_()) {
                items.m_128365_(String.valueOf(i), stacks[i].m_41739_(new CompoundTag()));
            }
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.length);
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        stacks = emptySlots(nbt.m_128441_("Size") ? nbt.m_128451_("Size") : stacks.length);
        CompoundTag items = nbt.m_128469_("Items");
        for (int i = 0; i < stacks.length; i++) {
            if (items.m_128441_(String.valueOf(i))) {
                stacks[i] = ItemStack.m_41712_(items.m_128469_(String.valueOf(i)));
            }
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
