// Stand-in for Minecraft's AbstractContainerMenu (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private record DataSlot(ContainerData data, int index) {
    }

    // Stand-in: the data slots added through m_38884_, in the order added.
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    // Stand-in: the client's copy of this menu, whose data slots follow this one's (no network).
    public AbstractContainerMenu remote;

    /**
     * The container id is dropped in this stub, while the game keeps it as the menu's id.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            dataSlots.add(new DataSlot(data, i));
        }
    }

    // Sends the changed slots' items and the data slots' values to the client's copy, as the server
    // does each tick.
    public void m_38946_() {
        if (remote == null) {
            return;
        }
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            Slot remoteSlot = remote.f_38839_.get(i);
            if (!ItemStack.m_150942_(stack, remoteSlot.m_7993_()) || stack.m_41613_() != remoteSlot.m_7993_().m_41613_()) {
                remoteSlot.m_5852_(stack.m_41777_());
            }
        }
        // Every data value is sent on each call in this stub, whereas the game sends only the
        // values that changed since the last broadcast.
        for (int i = 0; i < dataSlots.size(); i++) {
            remote.m_7511_(i, dataSlots.get(i).data().m_6413_(dataSlots.get(i).index()));
        }
    }

    public void m_7511_(int id, int value) {
        dataSlots.get(id).data().m_8050_(dataSlots.get(id).index(), value);
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * Empty in this stub, while the game's version calls m_38946_ to broadcast the change.
     */
    public void m_6199_(Container container) {
    }

    /**
     * Does nothing in this stub; the game hands the cursor-carried stack back to the player when
     * the menu closes.
     */
    public void m_6877_(Player player) {
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D)
                .orElse(true);
    }

    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (!stack.m_41619_() && !player.m_36356_(stack)) {
                player.m_36176_(stack, false);
            }
        }
    }

    protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        // Only the max stack size decides merging here; the game's stackable check also rejects
        // damaged items.
        if (stack.m_41741_() > 1) {
            while (!stack.m_41619_() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                    int total = target.m_41613_() + stack.m_41613_();
                    int max = slot.m_5866_(stack);
                    if (total <= max) {
                        stack.m_41764_(0);
                        target.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (target.m_41613_() < max) {
                        stack.m_41774_(max - target.m_41613_());
                        target.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }
}
