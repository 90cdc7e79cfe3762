// Stand-in for Minecraft's SimpleContainer (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(this.items, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return index >= 0 && index < items.length ? items[index] : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int index) {
        ItemStack stack = items[index];
        items[index] = ItemStack.f_41583_;
        return stack;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        items[index] = stack;
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    // No listeners are kept; subclasses hook their change handling in here.
    @Override
    public void m_6596_() {
    }
}
