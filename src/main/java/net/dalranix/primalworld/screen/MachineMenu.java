package net.dalranix.primalworld.screen;

import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

/**
 * Base of the machine menus: the machine's slots come first, then player inventory and hotbar
 * slots; the data holds progress at index 0 and maxProgress at index 1.
 */
public abstract class MachineMenu<T extends BlockEntity> extends AbstractContainerMenu {
    /**
     * This counts 27 inventory slots plus 9 hotbar slots. The shift-click target range is
     * machineSlots to machineSlots + 36.
     */
    private static final int PLAYER_SLOTS = 36;

    public final T blockEntity;
    private final Level level;
    protected final ContainerData data;
    private final Supplier<? extends Block> block;
    private final int machineSlots;
    private final int inputSlots;
    private final int progressBarSize;

    /**
     * Takes the machine's slots from {@link #addMachineSlots}, of which the first
     * {@code inputSlots} receive shift-clicked items, and keeps the menu valid near {@code block}.
     */
    protected MachineMenu(MenuType<?> type, int id, Inventory inv, T blockEntity, ContainerData data,
                          Supplier<? extends Block> block, int machineSlots, int inputSlots,
                          int progressBarSize) {
        super(type, id);
        this.blockEntity = blockEntity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;
        this.block = block;
        this.machineSlots = machineSlots;
        this.inputSlots = inputSlots;
        this.progressBarSize = progressBarSize;

        // The machine slots must be added before the player slots, so that indices 0 to
        // machineSlots - 1 are the machine's.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(this::addMachineSlots);

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // This registers the data values so they are sent to the client menu.
        this.m_38884_(data);
    }

    /**
     * For the client-side constructors: reads the block position from the open-menu buffer and
     * takes the block entity from the player's level; the data values arrive through the data slots.
     */
    protected static BlockEntity blockEntityAt(Inventory inv, FriendlyByteBuf extraData) {
        return inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_());
    }

    protected abstract void addMachineSlots(IItemHandler handler);

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);

        // The check avoids dividing by zero before maxProgress is known. For example, progress 50
        // of 100 on a 38-pixel bar gives 19.
        return maxProgress != 0 && progress != 0 ? progress * progressBarSize / maxProgress : 0;
    }

    /**
     * Shift-click: machine slots go to the player slots, filling from the end; player slots go
     * through {@link #moveToMachine}, never straight into the output.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack sourceStack = slot.m_7993_();
            // The copy is the result, and sourceStack is moved in place.
            itemstack = sourceStack.m_41777_();

            if (index < machineSlots) {
                // true fills the player range from its end, so the hotbar is tried first.
                if (!this.m_38903_(sourceStack, machineSlots, machineSlots + PLAYER_SLOTS, true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (!moveToMachine(sourceStack)) {
                    return ItemStack.f_41583_;
                }
            }

            // An emptied slot gets the empty stack. A partly moved one is only marked changed.
            if (sourceStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If nothing moved, the empty result stops the caller repeating the shift-click.
            if (sourceStack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            // This runs the slot's take handling for the amount left in it.
            slot.m_142406_(player, sourceStack);
        }
        return itemstack;
    }

    /**
     * Moves a stack shift-clicked from the player into the machine's input slots.
     */
    protected boolean moveToMachine(ItemStack stack) {
        return this.m_38903_(stack, 0, inputSlots, false);
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays open only while the block at the position is still this machine and the
        // player is within reach.
        return AbstractContainerMenu.m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                player, block.get());
    }

    private void addPlayerInventory(Inventory inv) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                // Inventory indices 9 to 35 are the main inventory, laid out on an 18-pixel grid
                // from (8, 84).
                this.m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory inv) {
        for (int i = 0; i < 9; i++) {
            // Inventory indices 0 to 8 are the hotbar, in the row at y 142.
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        }
    }
}
