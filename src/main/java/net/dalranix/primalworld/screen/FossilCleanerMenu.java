package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.FossilCleanerBlockEntity;
import net.dalranix.primalworld.blocksmachines.FossilCleaner;

/**
 * Menu of the fossil cleaner: specimen (slot 0), water bucket (slot 1), output (slot 2) and brush
 * (slot 3), then player inventory slots 4 to 30 and hotbar slots 31 to 39. Besides progress, the
 * data carries the tank's amount so the screen can draw the water gauge.
 */
public class FossilCleanerMenu extends AbstractContainerMenu {
    private static final int MACHINE_SLOTS = 4;
    private static final int PLAYER_SLOTS = 36;
    /**
     * The screen's bar fills the 38 by 6 area at (70, 54) from left to right, the same area JEI
     * opens its category from.
     */
    private static final int PROGRESS_BAR_SIZE = 38;
    /**
     * Height of the water gauge at (13, 13), as tall as the gauge in the JEI category.
     */
    private static final int TANK_GAUGE_SIZE = 56;

    public final FossilCleanerBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    /**
     * Client-side constructor: reads the block position from the open-menu buffer and takes the
     * block entity from the player's level; the data values arrive through the data slots.
     */
    public FossilCleanerMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(3));
    }

    public FossilCleanerMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.FOSSIL_CLEANER_MENU.get(), id);
        this.blockEntity = (FossilCleanerBlockEntity) entity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            // Specimen, brush and output sit where the JEI category shows them.
            this.m_38897_(new SlotItemHandler(handler, 0, 80, 35)); // Fóssil
            this.m_38897_(new SlotItemHandler(handler, 1, 35, 13)); // Balde de água
            this.m_38897_(new SlotItemHandler(handler, 2, 80, 61)); // Saída
            this.m_38897_(new SlotItemHandler(handler, 3, 80, 13)); // Pincel
        });

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Index 0 is progress, index 1 maxProgress and index 2 the tank amount, as the block entity
        // exposes them.
        this.m_38884_(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);

        return maxProgress != 0 && progress != 0 ? progress * PROGRESS_BAR_SIZE / maxProgress : 0;
    }

    public int getTankAmount() {
        return data.m_6413_(2);
    }

    public int getTankCapacity() {
        return FossilCleanerBlockEntity.TANK_CAPACITY;
    }

    /**
     * Gauge height in pixels for the water held: the tank amount scaled to the 56-pixel gauge.
     */
    public int getScaledTank() {
        return getTankAmount() * TANK_GAUGE_SIZE / getTankCapacity();
    }

    /**
     * Shift-click: machine slots go to the player slots, filling from the end; player slots go to
     * the matching input slot, never straight into the output.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack sourceStack = slot.m_7993_();
            itemstack = sourceStack.m_41777_();

            if (index < MACHINE_SLOTS) {
                if (!this.m_38903_(sourceStack, MACHINE_SLOTS, MACHINE_SLOTS + PLAYER_SLOTS, true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // The specimen and brush slots take any item, so the target is chosen by item: a
                // brush to slot 3, a water bucket to slot 1, anything else to the specimen slot 0.
                int target = sourceStack.m_150930_(Items.f_271356_) ? 3
                        : sourceStack.m_150930_(Items.f_42447_) ? 1 : 0;
                if (!this.m_38903_(sourceStack, target, target + 1, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (sourceStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            if (sourceStack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(player, sourceStack);
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return AbstractContainerMenu.m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                player, FossilCleaner.FOSSIL_CLEANER.get());
    }

    private void addPlayerInventory(Inventory inv) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                this.m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory inv) {
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        }
    }
}
